/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.values;

/**
 * An error value. It is thrown when it panics, so it is an unchecked exception.
 */
public abstract class BError extends RuntimeException implements BRefValue {

    /**
     * Makes an error with message and an optional cause.
     */
    protected BError(String message, Throwable cause) {
        super(message, cause);
    }
}
