/*
 * Checks how the module meets the host runtime. Initialising on a strand must leave the loaded
 * module in ModuleUtils. A call that yields must save a frame on the strand and later finish from
 * it, returning, panicking or failing a type check according to what the strand holds.
 */
package ballerina.crypto._2;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.ErrorUtils;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.ErrorValue;
import io.ballerina.stdlib.crypto.nativeimpl.ModuleUtils;
import org.junit.jupiter.api.Test;

import static ballerina.crypto._2.TestValues.bytes;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ModuleTest {

    @Test
    void initHandsTheModuleToModuleUtils() {
        // ModuleUtils is first pointed at a different module, so the assertSame below can pass
        // only if init replaced it.
        Strand strand = new Strand();
        ModuleUtils.setModule(new BalEnvironment(strand, new Module("other", "other", "1"), "setModule",
                new Parameter[0]));

        assertNull(init.init(strand));

        assertSame($_init.$moduleName, ModuleUtils.getModule());
    }

    @Test
    void aYieldedCallResumesFromItsFrame() {
        Strand strand = TestValues.initialisedStrand();
        ArrayValue input = bytes("data");
        ArrayValue key = bytes("key");

        // A yield saves the frame and returns before the result is checked.
        strand.yielded = true;
        assertNull(hmac.hmacSha256(strand, input, key));
        assertEquals(1, strand.frames.size());
        assertEquals(1, strand.resumeIndex);

        // The next entry pops the frame and finishes with the blocked call's result.
        strand.yielded = false;
        strand.blockedOnExtern = true;
        ArrayValue digest = bytes("digest");
        strand.returnValue = digest;
        // The null arguments, and bytes in returnValue that are no real digest, show that the
        // resumed call takes its result from the strand instead of computing it again.
        assertSame(digest, hmac.hmacSha256(strand, null, null));
        assertTrue(strand.frames.isEmpty());
        assertEquals(0, strand.resumeIndex);
        assertFalse(strand.blockedOnExtern);

        // A panic left by the blocked call is thrown once, and the next call runs afresh.
        strand.yielded = true;
        hmac.hmacSha256(strand, input, key);
        strand.yielded = false;
        strand.blockedOnExtern = true;
        BError panic = ErrorUtils.createInteropError(new IllegalStateException("native call failed"));
        strand.panic = panic;
        // The very same BError comes out. strand.panic is left null afterwards, and a following
        // call with real arguments returns a digest, not the old panic.
        assertSame(panic, assertThrows(BError.class, () -> hmac.hmacSha256(strand, null, null)));
        assertNull(strand.panic);
        assertInstanceOf(ArrayValue.class, hmac.hmacSha256(strand, input, key));

        // A result outside the union panics with the cast error.
        strand.yielded = true;
        hmac.hmacSha256(strand, input, key);
        strand.yielded = false;
        strand.blockedOnExtern = true;
        strand.returnValue = "not a byte array";
        ErrorValue castError = assertThrows(ErrorValue.class, () -> hmac.hmacSha256(strand, null, null));
        // A Java string lands as a handle, which is outside byte[]|Error, so the resumed call
        // throws an ErrorValue whose message names both types.
        assertEquals("incompatible types: 'handle' cannot be cast to 'byte[]|Error'", castError.getMessage());

        // A cancelled strand stops before the call.
        strand.cancel = true;
        // With cancel set, the call throws an ErrorValue even though its arguments are real ones
        // and no yield is pending.
        assertThrows(ErrorValue.class, () -> hmac.hmacSha256(strand, input, key));
    }
}
