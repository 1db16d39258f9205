/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal.scheduling;

import io.ballerina.runtime.api.values.BError;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The strand that a module function runs on. A function that yields pushes its frame here and
 * pops it on the next entry; whoever drives the strand sets the yield and, when a native call
 * blocked, its result or panic. There is no scheduler: nothing in this module yields by itself.
 */
public class Strand {

    public int resumeIndex;
    public int functionInvocation;
    public final Deque<Object> frames = new ArrayDeque<>();
    public boolean cancel;
    public boolean blockedOnExtern;
    public BError panic;
    public Object returnValue;
    public boolean yielded;

    /**
     * Tells whether the last native call blocked, so that its result waits in returnValue or panic.
     */
    public boolean isBlockedOnExtern() {
        return blockedOnExtern;
    }

    /**
     * Tells whether the strand is to yield.
     */
    public boolean isYielded() {
        return yielded;
    }
}
