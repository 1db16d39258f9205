/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Parameter;
import io.ballerina.runtime.internal.scheduling.Strand;

/**
 * The environment that a native function is called in; only its module is read.
 */
public class BalEnvironment {

    private final Module currentModule;

    /**
     * Makes the environment of functionName, called on strand in currentModule.
     */
    public BalEnvironment(Strand strand, Module currentModule, String functionName, Parameter[] parameters) {
        this.currentModule = currentModule;
    }

    /**
     * Returns the module of the function that this environment is made for.
     */
    public Module getCurrentModule() {
        return currentModule;
    }
}
