/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.types;

import io.ballerina.runtime.api.Module;

import java.util.Objects;

/**
 * A type of the host runtime, named within its module; a predefined type has no module. Two types
 * are the same when both their module and their name are.
 */
public class Type {

    private final Module module;
    private final String name;

    /**
     * Makes the type called name in module, or a predefined type when module is null.
     */
    public Type(Module module, String name) {
        this.module = module;
        this.name = name;
    }

    /**
     * Returns the type's name.
     */
    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Type type && Objects.equals(module, type.module) && name.equals(type.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(module, name);
    }
}
