/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.api.types;

import java.util.List;
import java.util.stream.Collectors;

/**
 * A union type: a value belongs to it when it belongs to one of its members.
 */
public class UnionType extends Type {

    private final List<Type> memberTypes;

    /**
     * Makes the union of memberTypes, named by its members joined with '|'.
     */
    public UnionType(Type... memberTypes) {
        super(null, List.of(memberTypes).stream().map(Type::getName).collect(Collectors.joining("|")));
        this.memberTypes = List.of(memberTypes);
    }

    /**
     * Returns the member types.
     */
    public List<Type> getMemberTypes() {
        return memberTypes;
    }
}
