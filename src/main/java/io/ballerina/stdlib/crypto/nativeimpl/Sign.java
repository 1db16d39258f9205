package io.ballerina.stdlib.crypto.nativeimpl;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BMap;
import io.ballerina.runtime.internal.values.ArrayValue;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/**
 * The native side of the module's sign and verify functions. The keys are the ones that Decode
 * keeps in the native data of the PrivateKey and PublicKey records.
 */
public final class Sign {

    private Sign() {
    }

    /**
     * Returns the MD5withRSA signature of input, or an Error.
     */
    public static Object signRsaMd5(BArray input, BMap privateKey) {
        return sign("MD5withRSA", input, privateKey);
    }

    /**
     * Returns the SHA1withRSA signature of input, or an Error.
     */
    public static Object signRsaSha1(BArray input, BMap privateKey) {
        return sign("SHA1withRSA", input, privateKey);
    }

    /**
     * Returns the SHA256withRSA signature of input, or an Error.
     */
    public static Object signRsaSha256(BArray input, BMap privateKey) {
        return sign("SHA256withRSA", input, privateKey);
    }

    /**
     * Returns the SHA384withRSA signature of input, or an Error.
     */
    public static Object signRsaSha384(BArray input, BMap privateKey) {
        return sign("SHA384withRSA", input, privateKey);
    }

    /**
     * Returns the SHA512withRSA signature of input, or an Error.
     */
    public static Object signRsaSha512(BArray input, BMap privateKey) {
        return sign("SHA512withRSA", input, privateKey);
    }

    /**
     * Returns the SHA256withECDSA signature of input, or an Error.
     */
    public static Object signSha256withEcdsa(BArray input, BMap privateKey) {
        return sign("SHA256withECDSA", input, privateKey);
    }

    /**
     * Returns the SHA384withECDSA signature of input, or an Error.
     */
    public static Object signSha384withEcdsa(BArray input, BMap privateKey) {
        return sign("SHA384withECDSA", input, privateKey);
    }

    /**
     * Tells whether signature is the MD5withRSA signature of data, or returns an Error.
     */
    public static Object verifyRsaMd5Signature(BArray data, BArray signature, BMap publicKey) {
        return verify("MD5withRSA", data, signature, publicKey);
    }

    /**
     * Tells whether signature is the SHA1withRSA signature of data, or returns an Error.
     */
    public static Object verifyRsaSha1Signature(BArray data, BArray signature, BMap publicKey) {
        return verify("SHA1withRSA", data, signature, publicKey);
    }

    /**
     * Tells whether signature is the SHA256withRSA signature of data, or returns an Error.
     */
    public static Object verifyRsaSha256Signature(BArray data, BArray signature, BMap publicKey) {
        return verify("SHA256withRSA", data, signature, publicKey);
    }

    /**
     * Tells whether signature is the SHA384withRSA signature of data, or returns an Error.
     */
    public static Object verifyRsaSha384Signature(BArray data, BArray signature, BMap publicKey) {
        return verify("SHA384withRSA", data, signature, publicKey);
    }

    /**
     * Tells whether signature is the SHA512withRSA signature of data, or returns an Error.
     */
    public static Object verifyRsaSha512Signature(BArray data, BArray signature, BMap publicKey) {
        return verify("SHA512withRSA", data, signature, publicKey);
    }

    /**
     * Tells whether signature is the SHA256withECDSA signature of data, or returns an Error.
     */
    public static Object verifySha256withEcdsaSignature(BArray data, BArray signature, BMap publicKey) {
        return verify("SHA256withECDSA", data, signature, publicKey);
    }

    /**
     * Tells whether signature is the SHA384withECDSA signature of data, or returns an Error.
     */
    public static Object verifySha384withEcdsaSignature(BArray data, BArray signature, BMap publicKey) {
        return verify("SHA384withECDSA", data, signature, publicKey);
    }

    private static Object sign(String algorithm, BArray input, BMap privateKey) {
        try {
            Signature signer = Signature.getInstance(algorithm);
            signer.initSign((PrivateKey) privateKey.getNativeData(Decode.NATIVE_KEY));
            signer.update(input.getBytes());
            return new ArrayValue(signer.sign());
        } catch (GeneralSecurityException | ClassCastException e) {
            return ModuleUtils.createError("Error occurred while calculating signature: " + e.getMessage());
        }
    }

    private static Object verify(String algorithm, BArray data, BArray signature, BMap publicKey) {
        try {
            Signature verifier = Signature.getInstance(algorithm);
            verifier.initVerify((PublicKey) publicKey.getNativeData(Decode.NATIVE_KEY));
            verifier.update(data.getBytes());
            return verifier.verify(signature.getBytes());
        } catch (GeneralSecurityException | ClassCastException e) {
            return ModuleUtils.createError("Error occurred while verifying signature: " + e.getMessage());
        }
    }
}
