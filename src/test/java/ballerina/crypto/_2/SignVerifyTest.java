/*
 * Checks the signing and verifying functions on RSA and EC keys decoded for each test from the key
 * store, a certificate file and the trust store. RSA-SHA256 output is compared byte for byte with
 * a signature that openssl made. Every algorithm pair is then checked in a loop: the JCA verifies
 * each signature on its own before the module's verify must accept it and reject changed data.
 * Wrong kinds of key and malformed signatures must come back as the module's Error.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;
import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.PublicKey;
import java.security.Signature;

import static ballerina.crypto._2.TestValues.PASSWORD;
import static ballerina.crypto._2.TestValues.bytes;
import static ballerina.crypto._2.TestValues.moduleErrorMessage;
import static ballerina.crypto._2.TestValues.resource;
import static ballerina.crypto._2.TestValues.store;
import static ballerina.crypto._2.TestValues.string;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SignVerifyTest {

    private static final ArrayValue DATA = bytes("Hello World");
    /**
     * Differs from DATA by one trailing byte, so a verify that returned true for it would not be
     * checking the data.
     */
    private static final ArrayValue CHANGED_DATA = bytes("Hello World!");

    /**
     * These interfaces give the seven sign and seven verify method references one shape each, so
     * they can sit in arrays indexed alongside algorithms.
     */
    private interface SignFunction {
        Object apply(Strand strand, ArrayValue input, MapValue privateKey);
    }

    private interface VerifyFunction {
        Object apply(Strand strand, ArrayValue data, ArrayValue signature, MapValue publicKey);
    }

    /**
     * The strand is declared before the key fields, which call the module through it, and because
     * store() makes its records in the module that initialising this strand leaves in ModuleUtils.
     */
    private final Strand strand = TestValues.initialisedStrand();
    private final MapValue keyStore = store("KeyStore", "keystore.p12", PASSWORD);
    private final MapValue trustStore = store("TrustStore", "truststore.p12", PASSWORD);
    private final MapValue rsaPrivateKey = (MapValue) private_public_key.decodeRsaPrivateKeyFromKeyStore(strand,
            keyStore, string(PASSWORD), string("rsa"));
    private final MapValue ecPrivateKey = (MapValue) private_public_key.decodeEcPrivateKeyFromKeyStore(strand,
            keyStore, string(PASSWORD), string("ec"));
    private final MapValue rsaPublicKey = (MapValue) private_public_key.decodeRsaPublicKeyFromCertFile(strand,
            resource("rsa-cert.pem"));
    private final MapValue ecPublicKey = (MapValue) private_public_key.decodeEcPublicKeyFromTrustStore(strand,
            trustStore, string("ec"));

    /** The signature of DATA that `openssl dgst -sha256 -sign` made with the same RSA key. */
    private static ArrayValue opensslSignature() throws Exception {
        return new ArrayValue(Files.readAllBytes(Path.of("src/test/resources/rsa-sha256.sig")));
    }

    @Test
    void signRsaSha256GivesTheSignatureThatOpensslMakes() throws Exception {
        // PKCS#1 v1.5 signatures are deterministic, so openssl verifies this one as its own.
        Object signature = sign_verify.signRsaSha256(strand, DATA, rsaPrivateKey);

        assertArrayEquals(opensslSignature().getBytes(), assertInstanceOf(ArrayValue.class, signature).getBytes());
    }

    @Test
    void verifyRsaSha256SignatureAcceptsOpensslsSignatureOfTheSameDataOnly() throws Exception {
        assertEquals(true, sign_verify.verifyRsaSha256Signature(strand, DATA, opensslSignature(), rsaPublicKey));
        // Changed data gives a plain false result, not an Error.
        assertEquals(false, sign_verify.verifyRsaSha256Signature(strand, CHANGED_DATA, opensslSignature(),
                rsaPublicKey));
    }

    @Test
    void eachFunctionPairUsesItsAlgorithm() throws Exception {
        String[] algorithms = {"MD5withRSA", "SHA1withRSA", "SHA256withRSA", "SHA384withRSA", "SHA512withRSA",
            "SHA256withECDSA", "SHA384withECDSA"};
        SignFunction[] signFunctions = {sign_verify::signRsaMd5, sign_verify::signRsaSha1, sign_verify::signRsaSha256,
            sign_verify::signRsaSha384, sign_verify::signRsaSha512, sign_verify::signSha256withEcdsa,
            sign_verify::signSha384withEcdsa};
        VerifyFunction[] verifyFunctions = {sign_verify::verifyRsaMd5Signature, sign_verify::verifyRsaSha1Signature,
            sign_verify::verifyRsaSha256Signature, sign_verify::verifyRsaSha384Signature,
            sign_verify::verifyRsaSha512Signature, sign_verify::verifySha256withEcdsaSignature,
            sign_verify::verifySha384withEcdsaSignature};
        for (int i = 0; i < algorithms.length; i++) {
            // Picks the key pair by suffix: SHA256withRSA ends in RSA, while SHA256withECDSA ends
            // in DSA and takes the EC keys.
            boolean rsa = algorithms[i].endsWith("RSA");
            MapValue publicKey = rsa ? rsaPublicKey : ecPublicKey;
            ArrayValue signature = (ArrayValue) signFunctions[i].apply(strand, DATA, rsa ? rsaPrivateKey : ecPrivateKey);

            // Verifying with the JCA under the loop's algorithm name checks that each sign
            // function used the algorithm it is paired with, apart from the module's own verify.
            // ECDSA signatures are randomised, so they are checked by verifying, not against fixed
            // bytes.
            Signature jca = Signature.getInstance(algorithms[i]);
            jca.initVerify((PublicKey) publicKey.getNativeData("KEY"));
            jca.update(DATA.getBytes());
            assertTrue(jca.verify(signature.getBytes()), algorithms[i]);
            assertEquals(true, verifyFunctions[i].apply(strand, DATA, signature, publicKey), algorithms[i]);
            assertEquals(false, verifyFunctions[i].apply(strand, CHANGED_DATA, signature, publicKey), algorithms[i]);
        }
    }

    @Test
    void wrongKindsOfKeyAndUnreadableSignaturesGiveModuleErrors() {
        ArrayValue ecSignature = (ArrayValue) sign_verify.signSha256withEcdsa(strand, DATA, ecPrivateKey);

        // The prefixes checked are the ones Sign puts before the provider's message, one for
        // signing and one for verifying.
        assertTrue(moduleErrorMessage(sign_verify.signRsaSha256(strand, DATA, ecPrivateKey))
                .startsWith("Error occurred while calculating signature"));
        moduleErrorMessage(sign_verify.signSha384withEcdsa(strand, DATA, rsaPrivateKey));
        assertTrue(moduleErrorMessage(sign_verify.verifyRsaSha256Signature(strand, DATA, ecSignature, ecPublicKey))
                .startsWith("Error occurred while verifying signature"));
        // Bytes that are not a signature must come back as an Error, not as false, for both ECDSA
        // and RSA.
        moduleErrorMessage(sign_verify.verifySha256withEcdsaSignature(strand, DATA, bytes("not a signature"),
                ecPublicKey));
        moduleErrorMessage(sign_verify.verifyRsaSha256Signature(strand, DATA, bytes("not a signature"),
                rsaPublicKey));
        // Swapping the records, a public key given to sign and a private key given to verify, must
        // also give module Errors rather than exceptions.
        moduleErrorMessage(sign_verify.signRsaSha256(strand, DATA, rsaPublicKey));
        moduleErrorMessage(sign_verify.verifyRsaSha256Signature(strand, DATA, ecSignature, rsaPrivateKey));
    }
}
