/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BRefValue;

/**
 * A handle: a Java object that the runtime carries without knowing it.
 */
public class HandleValue implements BRefValue {

    private final Object value;

    /**
     * Makes the handle of value.
     */
    public HandleValue(Object value) {
        this.value = value;
    }

    @Override
    public Type getType() {
        return PredefinedTypes.TYPE_HANDLE;
    }
}
