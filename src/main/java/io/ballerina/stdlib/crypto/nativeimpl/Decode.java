package io.ballerina.stdlib.crypto.nativeimpl;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.values.MapValue;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openssl.PEMEncryptedKeyPair;
import org.bouncycastle.openssl.PEMKeyPair;
import org.bouncycastle.openssl.PEMParser;
import org.bouncycastle.openssl.jcajce.JcaPEMKeyConverter;
import org.bouncycastle.openssl.jcajce.JceOpenSSLPKCS8DecryptorProviderBuilder;
import org.bouncycastle.openssl.jcajce.JcePEMDecryptorProviderBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.pkcs.PKCS8EncryptedPrivateKeyInfo;
import org.bouncycastle.pkcs.PKCSException;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.RSAPublicKeySpec;
import java.util.Base64;

/**
 * The native side of the module's key decoding functions. Each key comes back as a PrivateKey or
 * PublicKey record of the module, with its algorithm in the field algorithm and the Java key in
 * the record's native data under NATIVE_KEY.
 */
public final class Decode {

    static final String NATIVE_KEY = "KEY";

    private static final String RSA = "RSA";
    private static final String EC = "EC";
    private static final String PRIVATE_KEY = "PrivateKey";
    private static final String PUBLIC_KEY = "PublicKey";
    private static final Provider BOUNCY_CASTLE = new BouncyCastleProvider();

    private Decode() {
    }

    /**
     * Returns the RSA private key under keyAlias in the PKCS#12 keyStore, or an Error.
     */
    public static Object decodeRsaPrivateKeyFromKeyStore(BMap keyStore, BString keyPassword, BString keyAlias) {
        return decodePrivateKeyFromKeyStore(keyStore, keyPassword, keyAlias, RSA);
    }

    /**
     * Returns the EC private key under keyAlias in the PKCS#12 keyStore, or an Error.
     */
    public static Object decodeEcPrivateKeyFromKeyStore(BMap keyStore, BString keyPassword, BString keyAlias) {
        return decodePrivateKeyFromKeyStore(keyStore, keyPassword, keyAlias, EC);
    }

    /**
     * Returns the RSA private key in the PEM keyFile, opened with keyPassword when it is a string,
     * or an Error.
     */
    public static Object decodeRsaPrivateKeyFromKeyFile(BString keyFile, Object keyPassword) {
        return decodePrivateKeyFromKeyFile(keyFile, keyPassword, RSA);
    }

    /**
     * Returns the EC private key in the PEM keyFile, opened with keyPassword when it is a string,
     * or an Error.
     */
    public static Object decodeEcPrivateKeyFromKeyFile(BString keyFile, Object keyPassword) {
        return decodePrivateKeyFromKeyFile(keyFile, keyPassword, EC);
    }

    /**
     * Returns the RSA public key of the certificate under certAlias in the PKCS#12 trustStore, or
     * an Error.
     */
    public static Object decodeRsaPublicKeyFromTrustStore(BMap trustStore, BString certAlias) {
        return decodePublicKeyFromTrustStore(trustStore, certAlias, RSA);
    }

    /**
     * Returns the EC public key of the certificate under certAlias in the PKCS#12 trustStore, or
     * an Error.
     */
    public static Object decodeEcPublicKeyFromTrustStore(BMap trustStore, BString certAlias) {
        return decodePublicKeyFromTrustStore(trustStore, certAlias, EC);
    }

    /**
     * Returns the RSA public key of the X.509 certificate in certFile, PEM or DER, or an Error.
     */
    public static Object decodeRsaPublicKeyFromCertFile(BString certFile) {
        return decodePublicKeyFromCertFile(certFile, RSA);
    }

    /**
     * Returns the EC public key of the X.509 certificate in certFile, PEM or DER, or an Error.
     */
    public static Object decodeEcPublicKeyFromCertFile(BString certFile) {
        return decodePublicKeyFromCertFile(certFile, EC);
    }

    /**
     * Returns the RSA public key of modulus and exponent, both base64url-encoded unsigned big-endian
     * integers, or an Error.
     */
    public static Object buildRsaPublicKey(BString modulus, BString exponent) {
        try {
            BigInteger n = new BigInteger(1, Base64.getUrlDecoder().decode(modulus.getValue()));
            BigInteger e = new BigInteger(1, Base64.getUrlDecoder().decode(exponent.getValue()));
            return keyRecord(PUBLIC_KEY, RSA, KeyFactory.getInstance(RSA).generatePublic(new RSAPublicKeySpec(n, e)));
        } catch (IllegalArgumentException | GeneralSecurityException e) {
            return ModuleUtils.createError("Unable to build RSA public key: " + e.getMessage());
        }
    }

    private static Object decodePrivateKeyFromKeyStore(BMap keyStore, BString keyPassword, BString keyAlias,
                                                       String algorithm) {
        try {
            Key key = loadKeyStore(keyStore).getKey(keyAlias.getValue(), keyPassword.getValue().toCharArray());
            if (!(key instanceof PrivateKey)) {
                return ModuleUtils.createError("No private key under the alias: " + keyAlias.getValue());
            }
            return keyRecord(PRIVATE_KEY, algorithm, key);
        } catch (IOException | GeneralSecurityException e) {
            return ModuleUtils.createError("Unable to decode private key from key store: " + e.getMessage());
        }
    }

    private static Object decodePrivateKeyFromKeyFile(BString keyFile, Object keyPassword, String algorithm) {
        try (PEMParser parser = new PEMParser(Files.newBufferedReader(Path.of(keyFile.getValue())))) {
            Object object = parser.readObject();
            if (object instanceof ASN1ObjectIdentifier) {
                // The named curve of an EC PARAMETERS block, as `openssl ecparam -genkey` writes it
                // before the key.
                object = parser.readObject();
            }
            boolean encrypted = object instanceof PKCS8EncryptedPrivateKeyInfo || object instanceof PEMEncryptedKeyPair;
            if (encrypted && keyPassword == null) {
                return ModuleUtils.createError("The private key file is encrypted and no password was given");
            }
            PrivateKeyInfo info;
            if (object instanceof PKCS8EncryptedPrivateKeyInfo pkcs8) {
                info = pkcs8.decryptPrivateKeyInfo(new JceOpenSSLPKCS8DecryptorProviderBuilder()
                        .setProvider(BOUNCY_CASTLE).build(password(keyPassword)));
            } else if (object instanceof PEMEncryptedKeyPair pair) {
                info = pair.decryptKeyPair(new JcePEMDecryptorProviderBuilder().setProvider(BOUNCY_CASTLE)
                        .build(password(keyPassword))).getPrivateKeyInfo();
            } else if (object instanceof PEMKeyPair pair) {
                info = pair.getPrivateKeyInfo();
            } else if (object instanceof PrivateKeyInfo plain) {
                info = plain;
            } else {
                return ModuleUtils.createError("No private key in the file: " + keyFile.getValue());
            }
            return keyRecord(PRIVATE_KEY, algorithm, new JcaPEMKeyConverter().getPrivateKey(info));
        } catch (IOException | OperatorCreationException | PKCSException e) {
            return ModuleUtils.createError("Unable to decode private key from key file: " + e.getMessage());
        }
    }

    private static Object decodePublicKeyFromTrustStore(BMap trustStore, BString certAlias, String algorithm) {
        try {
            Certificate certificate = loadKeyStore(trustStore).getCertificate(certAlias.getValue());
            if (certificate == null) {
                return ModuleUtils.createError("No certificate under the alias: " + certAlias.getValue());
            }
            return keyRecord(PUBLIC_KEY, algorithm, certificate.getPublicKey());
        } catch (IOException | GeneralSecurityException e) {
            return ModuleUtils.createError("Unable to decode public key from trust store: " + e.getMessage());
        }
    }

    private static Object decodePublicKeyFromCertFile(BString certFile, String algorithm) {
        try (InputStream in = Files.newInputStream(Path.of(certFile.getValue()))) {
            Certificate certificate = CertificateFactory.getInstance("X.509").generateCertificate(in);
            return keyRecord(PUBLIC_KEY, algorithm, certificate.getPublicKey());
        } catch (IOException | GeneralSecurityException e) {
            return ModuleUtils.createError("Unable to decode public key from certificate file: " + e.getMessage());
        }
    }

    private static KeyStore loadKeyStore(BMap store) throws IOException, GeneralSecurityException {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(Path.of(((BString) store.get("path")).getValue()))) {
            keyStore.load(in, ((BString) store.get("password")).getValue().toCharArray());
        }
        return keyStore;
    }

    private static char[] password(Object keyPassword) {
        return ((BString) keyPassword).getValue().toCharArray();
    }

    private static Object keyRecord(String recordType, String algorithm, Key key) {
        if (!algorithm.equals(key.getAlgorithm())) {
            return ModuleUtils.createError("Not a valid " + algorithm + " key: the key is " + key.getAlgorithm());
        }
        MapValue record = new MapValue(new Type(ModuleUtils.getModule(), recordType));
        record.put("algorithm", new BString(algorithm));
        record.addNativeData(NATIVE_KEY, key);
        return record;
    }
}
