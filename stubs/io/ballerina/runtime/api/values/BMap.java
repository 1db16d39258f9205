/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.values;

/**
 * A map or record value: fields by name, and native data that only Java code sees.
 */
public interface BMap extends BRefValue {

    /**
     * Returns the field called key, or null.
     */
    Object get(String key);

    /**
     * Sets the field called key.
     */
    void put(String key, Object value);

    /**
     * Keeps data under key, out of sight of the module's own code.
     */
    void addNativeData(String key, Object data);

    /**
     * Returns the native data kept under key, or null.
     */
    Object getNativeData(String key);
}
