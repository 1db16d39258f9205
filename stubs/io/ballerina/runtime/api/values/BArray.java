/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.values;

/**
 * A byte array value.
 */
public interface BArray extends BRefValue {

    /**
     * Returns the array's bytes.
     */
    byte[] getBytes();
}
