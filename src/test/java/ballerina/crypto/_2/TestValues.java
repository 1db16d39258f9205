package ballerina.crypto._2;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.runtime.internal.values.MapValue;
import io.ballerina.stdlib.crypto.nativeimpl.ModuleUtils;

import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

/**
 * The values that the tests hand to the module, made as the host makes them.
 */
final class TestValues {

    static final String PASSWORD = "changeit";

    private TestValues() {
    }

    /** Returns a strand on which the module has been initialised, as the host does first. */
    static Strand initialisedStrand() {
        Strand strand = new Strand();
        init.init(strand);
        return strand;
    }

    static ArrayValue bytes(String text) {
        return new ArrayValue(text.getBytes(StandardCharsets.UTF_8));
    }

    static BString string(String text) {
        return new BString(text);
    }

    /** Returns the path of a file under src/test/resources. */
    static BString resource(String name) {
        return string("src/test/resources/" + name);
    }

    /** Returns a KeyStore or TrustStore record for a PKCS#12 file under src/test/resources. */
    static MapValue store(String recordType, String name, String password) {
        MapValue store = new MapValue(new Type(ModuleUtils.getModule(), recordType));
        store.put("path", resource(name));
        store.put("password", string(password));
        return store;
    }

    /** Asserts that result is an error of the module's Error type, and returns its message. */
    static String moduleErrorMessage(Object result) {
        ErrorValue error = assertInstanceOf(ErrorValue.class, result);
        assertEquals(new Type(ModuleUtils.getModule(), "Error"), error.getType());
        return error.getMessage();
    }
}
