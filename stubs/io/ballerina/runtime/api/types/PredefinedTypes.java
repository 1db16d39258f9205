/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.types;

/**
 * The runtime's own types that this module's values take.
 */
public final class PredefinedTypes {

    public static final Type TYPE_BYTE_ARRAY = new Type(null, "byte[]");
    public static final Type TYPE_BOOLEAN = new Type(null, "boolean");
    public static final Type TYPE_HANDLE = new Type(null, "handle");

    private PredefinedTypes() {
    }
}
