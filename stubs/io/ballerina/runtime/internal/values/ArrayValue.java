/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BArray;

/**
 * A byte array value.
 */
public class ArrayValue implements BArray {

    private final byte[] bytes;

    /**
     * Makes the byte array value that holds bytes.
     */
    public ArrayValue(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public Type getType() {
        return PredefinedTypes.TYPE_BYTE_ARRAY;
    }
}
