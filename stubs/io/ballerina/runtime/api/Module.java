/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api;

/**
 * Names a module of the host runtime by its organisation, name and major version.
 */
public record Module(String org, String name, String majorVersion) {
}
