/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal.values;

/**
 * A simple runtime value.
 */
public interface SimpleValue {
}
