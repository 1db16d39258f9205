/*
 * Checks the key decoders. Private keys are read from a PKCS#12 key store and from plain or
 * password-protected PEM files, and public keys from a trust store and PEM or DER certificates.
 * RSA public keys are also built from base64url numbers. Every result passes through key(), which
 * checks the record's algorithm field and its Java key. Keys from different sources are then
 * compared: public keys by equals, private keys by their secret number. The last test checks that
 * failures return the module's Error.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import org.junit.jupiter.api.Test;

import java.math.BigInteger;
import java.security.Key;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;

import static ballerina.crypto._2.TestValues.PASSWORD;
import static ballerina.crypto._2.TestValues.bytes;
import static ballerina.crypto._2.TestValues.moduleErrorMessage;
import static ballerina.crypto._2.TestValues.resource;
import static ballerina.crypto._2.TestValues.store;
import static ballerina.crypto._2.TestValues.string;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PrivatePublicKeyTest {

    /**
     * The strand must be made first: store() builds its records in the module that initialising
     * the strand leaves in ModuleUtils, and field initialisers run in this order.
     */
    private final Strand strand = TestValues.initialisedStrand();
    private final MapValue keyStore = store("KeyStore", "keystore.p12", PASSWORD);
    private final MapValue trustStore = store("TrustStore", "truststore.p12", PASSWORD);

    /** Asserts that result is a key record of algorithm, and returns its Java key. */
    private static Key key(Object result, String algorithm) {
        MapValue record = assertInstanceOf(MapValue.class, result);
        assertEquals(algorithm, ((BString) record.get("algorithm")).getValue());
        // The Java key lives in the record's native data under "KEY", not in a field, and its own
        // algorithm name must agree with the record's.
        Key key = (Key) record.getNativeData("KEY");
        assertEquals(algorithm, key.getAlgorithm());
        return key;
    }

    private static BigInteger secret(Key key) {
        // Compares private keys by their secret number alone, the EC scalar or the RSA private
        // exponent, so keys read from different file formats match when they hold the same secret.
        return key instanceof ECPrivateKey ec ? ec.getS() : ((RSAPrivateKey) key).getPrivateExponent();
    }

    private static BString base64Url(BigInteger value) {
        byte[] bytes = value.toByteArray();
        // BigInteger.toByteArray is two's complement and adds a leading zero byte when the top bit
        // is set; base64url key numbers carry no such byte. A 2048-bit modulus comes out as 257
        // bytes and is cut back to 256, while the exponent 65537 is already 01 00 01 and encodes
        // as AQAB.
        byte[] unsigned = bytes[0] == 0 ? Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
        return string(Base64.getUrlEncoder().withoutPadding().encodeToString(unsigned));
    }

    private Key rsaKeyStoreKey() {
        return key(private_public_key.decodeRsaPrivateKeyFromKeyStore(strand, keyStore, string(PASSWORD),
                string("rsa")), "RSA");
    }

    private Key ecKeyStoreKey() {
        return key(private_public_key.decodeEcPrivateKeyFromKeyStore(strand, keyStore, string(PASSWORD),
                string("ec")), "EC");
    }

    @Test
    void privateKeysComeFromAKeyStore() {
        assertInstanceOf(RSAPrivateKey.class, rsaKeyStoreKey());
        assertInstanceOf(ECPrivateKey.class, ecKeyStoreKey());
    }

    @Test
    void privateKeysComeFromPlainAndEncryptedKeyFiles() {
        // The default for the omitted keyPassword argument is nil, and it is passed on below as
        // the password for the unencrypted PKCS#1 file.
        Object nil = private_public_key.$decodeRsaPrivateKeyFromKeyFile_keyPassword(strand, resource("rsa-pkcs1.pem"));
        assertNull(nil);
        BString password = string(PASSWORD);
        // The key store's secrets are the reference: every file variant below must decode to the
        // same RSA or EC secret.
        BigInteger rsa = secret(rsaKeyStoreKey());
        BigInteger ec = secret(ecKeyStoreKey());

        assertEquals(rsa, secret(key(private_public_key.decodeRsaPrivateKeyFromKeyFile(strand,
                resource("rsa-pkcs1.pem"), nil), "RSA")));
        assertEquals(rsa, secret(key(private_public_key.decodeRsaPrivateKeyFromKeyFile(strand,
                resource("rsa-pkcs8-encrypted.pem"), password), "RSA")));
        assertEquals(ec, secret(key(private_public_key.decodeEcPrivateKeyFromKeyFile(strand, resource("ec-pkcs8.pem"),
                private_public_key.$decodeEcPrivateKeyFromKeyFile_keyPassword(strand, resource("ec-pkcs8.pem"))),
                "EC")));
        assertEquals(ec, secret(key(private_public_key.decodeEcPrivateKeyFromKeyFile(strand,
                resource("ec-sec1-encrypted.pem"), password), "EC")));
        assertEquals(ec, secret(key(private_public_key.decodeEcPrivateKeyFromKeyFile(strand,
                resource("ec-sec1-with-params.pem"), null), "EC")));
    }

    @Test
    void publicKeysComeFromATrustStore() {
        key(private_public_key.decodeRsaPublicKeyFromTrustStore(strand, trustStore, string("rsa")), "RSA");
        key(private_public_key.decodeEcPublicKeyFromTrustStore(strand, trustStore, string("ec")), "EC");
    }

    @Test
    void publicKeysComeFromPemAndDerCertificateFiles() {
        // Public keys are compared with equals, so the PEM and DER certificates must hold exactly
        // the keys of the trust store's rsa and ec entries.
        assertEquals(key(private_public_key.decodeRsaPublicKeyFromTrustStore(strand, trustStore, string("rsa")), "RSA"),
                key(private_public_key.decodeRsaPublicKeyFromCertFile(strand, resource("rsa-cert.pem")), "RSA"));
        assertEquals(key(private_public_key.decodeEcPublicKeyFromTrustStore(strand, trustStore, string("ec")), "EC"),
                key(private_public_key.decodeEcPublicKeyFromCertFile(strand, resource("ec-cert.der")), "EC"));
    }

    @Test
    void anRsaPublicKeyIsBuiltFromModulusAndExponent() {
        RSAPublicKey certKey = (RSAPublicKey) key(private_public_key.decodeRsaPublicKeyFromCertFile(strand,
                resource("rsa-cert.pem")), "RSA");
        // The modulus and exponent are taken from the certificate's key and re-encoded with
        // base64Url, so the built key must equal that key.
        Object built = private_public_key.buildRsaPublicKey(strand, base64Url(certKey.getModulus()),
                base64Url(certKey.getPublicExponent()));
        Object privateKey = private_public_key.decodeRsaPrivateKeyFromKeyStore(strand, keyStore, string(PASSWORD),
                string("rsa"));
        // Signing with the key store's rsa entry and verifying with the built record shows that
        // the built record works as a verify argument, and that the key store and the certificate
        // hold one key pair.
        Object signature = sign_verify.signRsaSha256(strand, bytes("data"), (MapValue) privateKey);

        assertEquals(certKey, key(built, "RSA"));
        assertEquals(true, sign_verify.verifyRsaSha256Signature(strand, bytes("data"),
                (ArrayValue) signature, (MapValue) built));
    }

    @Test
    void decodingFailuresGiveModuleErrors() {
        BString password = string(PASSWORD);
        assertTrue(moduleErrorMessage(private_public_key.decodeRsaPrivateKeyFromKeyStore(strand, keyStore, password,
                string("missing"))).contains("missing"));
        assertTrue(moduleErrorMessage(private_public_key.decodeRsaPublicKeyFromTrustStore(strand, trustStore,
                string("missing"))).contains("missing"));
        // For a wrong store password and a missing file, only the module Error type is checked,
        // not the message.
        moduleErrorMessage(private_public_key.decodeRsaPrivateKeyFromKeyStore(strand,
                store("KeyStore", "keystore.p12", "wrong"), password, string("rsa")));
        moduleErrorMessage(private_public_key.decodeEcPublicKeyFromCertFile(strand, resource("missing.pem")));
        assertEquals("The private key file is encrypted and no password was given", moduleErrorMessage(
                private_public_key.decodeRsaPrivateKeyFromKeyFile(strand, resource("rsa-pkcs8-encrypted.pem"), null)));
        assertEquals("Not a valid RSA key: the key is EC", moduleErrorMessage(
                private_public_key.decodeRsaPrivateKeyFromKeyStore(strand, keyStore, password, string("ec"))));
        assertEquals("Not a valid EC key: the key is RSA", moduleErrorMessage(
                private_public_key.decodeEcPublicKeyFromCertFile(strand, resource("rsa-cert.pem"))));
        // '+' and '/' are outside the base64url alphabet, so the modulus can't be read and the
        // message starts with a fixed prefix.
        assertTrue(moduleErrorMessage(private_public_key.buildRsaPublicKey(strand, string("not+base64url/"),
                string("AQAB"))).startsWith("Unable to build RSA public key"));
    }
}
