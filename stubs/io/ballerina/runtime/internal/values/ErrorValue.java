/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;

/**
 * An error value of a given error type.
 */
public class ErrorValue extends BError {

    private final Type type;

    /**
     * Makes an error of type with message and an optional cause.
     */
    public ErrorValue(Type type, String message, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    @Override
    public Type getType() {
        return type;
    }
}
