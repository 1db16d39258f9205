/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal;

import io.ballerina.runtime.api.types.PredefinedTypes;
import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.types.UnionType;
import io.ballerina.runtime.api.values.BRefValue;
import io.ballerina.runtime.internal.values.ErrorValue;

import java.util.List;

/**
 * Checks values against types.
 */
public final class TypeChecker {

    private static final Type TYPE_CAST_ERROR = new Type(null, "TypeCastError");

    private TypeChecker() {
    }

    /**
     * Returns value when it belongs to targetType, or to one of its members when it is a union;
     * otherwise throws an error that names both types.
     */
    public static Object checkCast(Object value, Type targetType) {
        Type sourceType = value instanceof Boolean ? PredefinedTypes.TYPE_BOOLEAN
                : value instanceof BRefValue ref ? ref.getType() : null;
        List<Type> members = targetType instanceof UnionType union ? union.getMemberTypes() : List.of(targetType);
        if (members.contains(sourceType)) {
            return value;
        }
        String sourceName = sourceType == null ? String.valueOf(value) : sourceType.getName();
        throw new ErrorValue(TYPE_CAST_ERROR, "incompatible types: '" + sourceName + "' cannot be cast to '"
                + targetType.getName() + "'", null);
    }
}
