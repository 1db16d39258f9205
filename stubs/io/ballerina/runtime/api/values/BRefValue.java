/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.values;

import io.ballerina.runtime.api.types.Type;

/**
 * A reference value of the runtime, which knows its own type.
 */
public interface BRefValue {

    /**
     * Returns the value's type.
     */
    Type getType();
}
