package io.ballerina.stdlib.crypto.nativeimpl;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.internal.values.ArrayValue;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The native side of the module's HMAC functions.
 */
public final class Hmac {

    private Hmac() {
    }

    /**
     * Returns the HMAC-MD5 of input under key, or an Error.
     */
    public static Object hmacMd5(BArray input, BArray key) {
        return hmac("HmacMD5", input, key);
    }

    /**
     * Returns the HMAC-SHA1 of input under key, or an Error.
     */
    public static Object hmacSha1(BArray input, BArray key) {
        return hmac("HmacSHA1", input, key);
    }

    /**
     * Returns the HMAC-SHA256 of input under key, or an Error.
     */
    public static Object hmacSha256(BArray input, BArray key) {
        return hmac("HmacSHA256", input, key);
    }

    /**
     * Returns the HMAC-SHA384 of input under key, or an Error.
     */
    public static Object hmacSha384(BArray input, BArray key) {
        return hmac("HmacSHA384", input, key);
    }

    /**
     * Returns the HMAC-SHA512 of input under key, or an Error.
     */
    public static Object hmacSha512(BArray input, BArray key) {
        return hmac("HmacSHA512", input, key);
    }

    private static Object hmac(String algorithm, BArray input, BArray key) {
        byte[] keyBytes = key.getBytes();
        if (keyBytes.length == 0) {
            return ModuleUtils.createError("Error occurred while calculating HMAC: key is empty");
        }
        try {
            Mac mac = Mac.getInstance(algorithm);
            mac.init(new SecretKeySpec(keyBytes, algorithm));
            return new ArrayValue(mac.doFinal(input.getBytes()));
        } catch (GeneralSecurityException e) {
            return ModuleUtils.createError("Error occurred while calculating HMAC: " + e.getMessage());
        }
    }
}
