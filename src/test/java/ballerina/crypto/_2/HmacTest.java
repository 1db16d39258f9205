/*
 * Checks the HMAC functions against published digests. Each function is called on the strand that
 * TestValues initialises, its byte array result is turned into hex and compared with the expected
 * string, and an empty key must give the module's Error with the message that Hmac builds.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import org.junit.jupiter.api.Test;

import java.util.HexFormat;
import java.util.List;

import static ballerina.crypto._2.TestValues.bytes;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

class HmacTest {

    private static final ArrayValue DATA = bytes("what do ya want for nothing?");
    private static final ArrayValue KEY = bytes("Jefe");

    /**
     * Gives the five HMAC method references one shape, so the second test can walk them in a list
     * by index.
     */
    private interface HmacFunction {
        Object apply(Strand strand, ArrayValue input, ArrayValue key);
    }

    private final Strand strand = TestValues.initialisedStrand();

    /**
     * HexFormat.of() writes lowercase hex with no separators, which matches the expected strings;
     * a result that is not an ArrayValue fails the assertion first.
     */
    private static String hex(Object digest) {
        return HexFormat.of().formatHex(assertInstanceOf(ArrayValue.class, digest).getBytes());
    }

    @Test
    void hmacSha256GivesTheRfc4231Digest() {
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                hex(hmac.hmacSha256(strand, DATA, KEY)));
    }

    @Test
    void eachFunctionUsesItsAlgorithmAndRefusesAnEmptyKey() {
        // Test case 2 of RFC 2202 (MD5, SHA-1) and of RFC 4231 (SHA-2).
        List<HmacFunction> functions = List.of(hmac::hmacMd5, hmac::hmacSha1, hmac::hmacSha256, hmac::hmacSha384,
                hmac::hmacSha512);
        // Each string lines up by index with functions and holds two hex characters per digest
        // byte: 16 bytes for MD5 give 32, up to 64 for SHA-512 giving 128.
        List<String> digests = List.of("750c783e6ab0b503eaa86e310a5db738",
                "effcdf6ae5eb2fa2d27416d5f184df9c259a7c79",
                "5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                "af45d2e376484031617f78d2b58a6b1b9c7ef464f5a01b47e42ec3736322445e8e2240ca5e69e2c78b3239ecfab21649",
                "164b7a7bfcf819e2e395fbe73b56e0a387bd64222e831fd610270cd7ea250554"
                        + "9758bf75c05a994a6d034f65f8f0e6fdcaeab1a34d4a6b4b636e070a38bce737");
        for (int i = 0; i < functions.size(); i++) {
            assertEquals(digests.get(i), hex(functions.get(i).apply(strand, DATA, KEY)));
            assertEquals("Error occurred while calculating HMAC: key is empty",
                    TestValues.moduleErrorMessage(functions.get(i).apply(strand, DATA, bytes(""))));
        }
    }
}
