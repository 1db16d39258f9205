import ballerina.crypto._2.hmac;
import ballerina.crypto._2.init;

import io.ballerina.runtime.api.values.BArray;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;

import java.nio.charset.StandardCharsets;
import java.util.HexFormat;

/**
 * Does the host's part: initialises the module on a new strand, then prints the HMAC-SHA256 of the
 * first argument under the second, in hex, or the error's message.
 */
public class HmacExample {

    /**
     * Takes the message and the key as its two arguments; an argument left out is empty, since
     * Maven's exec plugin drops an empty argument.
     */
    public static void main(String[] args) {
        Strand strand = new Strand();
        init.init(strand);
        String message = args.length > 0 ? args[0] : "";
        String key = args.length > 1 ? args[1] : "";
        Object digest = hmac.hmacSha256(strand, new ArrayValue(message.getBytes(StandardCharsets.UTF_8)),
                new ArrayValue(key.getBytes(StandardCharsets.UTF_8)));
        if (digest instanceof BError error) {
            System.out.println(error.getMessage());
        } else {
            System.out.println(HexFormat.of().formatHex(((BArray) digest).getBytes()));
        }
    }
}
