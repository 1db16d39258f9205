package io.ballerina.stdlib.crypto.nativeimpl;

import io.ballerina.runtime.api.Module;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BError;
import io.ballerina.runtime.internal.BalEnvironment;
import io.ballerina.runtime.internal.values.ErrorValue;

/**
 * Holds the module that the host runtime loaded, so that the native functions make their records
 * and errors in it.
 */
public final class ModuleUtils {

    private static Module module;

    private ModuleUtils() {
    }

    /**
     * Keeps the module of env; the module initialiser calls this before any other function.
     */
    public static void setModule(BalEnvironment env) {
        module = env.getCurrentModule();
    }

    /**
     * Returns the module that setModule kept.
     */
    public static Module getModule() {
        return module;
    }

    /**
     * Returns an error of the module's Error type with message.
     */
    static BError createError(String message) {
        return new ErrorValue(new Type(module, "Error"), message, null);
    }
}
