/*
 * Stand-in for the host runtime that loads this module: not the runtime itself, only the members
 * that the module and its example call.
 */
package io.ballerina.runtime.internal.values;

import io.ballerina.runtime.api.types.Type;
import io.ballerina.runtime.api.values.BMap;

import java.util.HashMap;
import java.util.Map;

/**
 * A map or record value of a given type.
 */
public class MapValue implements BMap {

    private final Type type;
    private final Map<String, Object> fields = new HashMap<>();
    private final Map<String, Object> nativeData = new HashMap<>();

    /**
     * Makes an empty value of type.
     */
    public MapValue(Type type) {
        this.type = type;
    }

    @Override
    public Object get(String key) {
        return fields.get(key);
    }

    @Override
    public void put(String key, Object value) {
        fields.put(key, value);
    }

    @Override
    public void addNativeData(String key, Object data) {
        nativeData.put(key, data);
    }

    @Override
    public Object getNativeData(String key) {
        return nativeData.get(key);
    }

    @Override
    public Type getType() {
        return type;
    }
}
