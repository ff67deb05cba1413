/*
 * A string-keyed map that keeps insertion order, allows chained puts, and prints itself as JSON
 * through fastjson.
 */
package com.melneren.easy.core.map;

import com.alibaba.fastjson.JSON;

import java.util.LinkedHashMap;

/**
 * <p>Description: 键为字符串的对象映射, toString 输出 JSON</p>
 */
public class ObjectMap extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    public static ObjectMap newMap(String key, Object value) {
        return new ObjectMap().addValue(key, value);
    }

    /**
     * Replaces any earlier value for the same key but keeps that key's first position in the
     * order, then returns this map so calls can be chained.
     */
    public ObjectMap addValue(String key, Object value) {
        put(key, value);
        return this;
    }

    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }

}
