/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Makes the runtime's own errors.
 */
public final class ErrorUtils {

    private static final Type FUTURE_ERROR = new Type(null, "FutureError");
    private static final Type JAVA_INTEROP_ERROR = new Type(null, "JavaInteropError");

    private ErrorUtils() {
    }

    /**
     * Returns the error that a cancelled strand raises.
     */
    public static ErrorValue createCancelledFutureError() {
        return new ErrorValue(FUTURE_ERROR, "future is already cancelled", null);
    }

    /**
     * Returns the error that stands for a Java throwable raised inside a module function.
     */
    public static ErrorValue createInteropError(Throwable throwable) {
        return new ErrorValue(JAVA_INTEROP_ERROR, throwable.toString(), throwable);
    }
}
