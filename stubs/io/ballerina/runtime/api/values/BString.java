/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.values;

/**
 * A string value.
 */
public final class BString {

    private final String value;

    /**
     * Makes the string value of value.
     */
    public BString(String value) {
        this.value = value;
    }

    /**
     * Returns the Java string.
     */
    public String getValue() {
        return value;
    }
}
