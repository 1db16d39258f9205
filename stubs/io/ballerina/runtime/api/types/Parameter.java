/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.types;

/**
 * A parameter of the function that an environment is made for.
 */
public class Parameter {
}
