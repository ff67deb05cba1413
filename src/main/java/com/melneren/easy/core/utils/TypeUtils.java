/*
 * Maps the eight primitive names and void, such as "int", to their Class objects through a fixed
 * immutable map.
 */
package com.melneren.easy.core.utils;

import java.util.Map;

/**
 * <p>Description: 基本类型工具, Class.forName 无法加载基本类型名</p>
 */
public class TypeUtils {

    private static final Map<String, Class<?>> BASE_TYPES = Map.of("int", int.class, "long", long.class,
            "short", short.class, "byte", byte.class, "char", char.class, "boolean", boolean.class,
            "float", float.class, "double", double.class, "void", void.class);

    public static boolean isBaseType(String name) {
        return BASE_TYPES.containsKey(name);
    }

    /**
     * The parameter is an Object, so any key can be tried. An unknown name gives null, but a null
     * name throws, because Map.of maps reject null lookups.
     */
    public static Class<?> getBaseType(Object name) {
        return BASE_TYPES.get(name);
    }

    /**
     * For primitives, getName returns the same keyword used as a map key, e.g. int.class gives
     * "int", so names round-trip through getBaseType.
     */
    public static String typeNameFor(Class<?> type) {
        return type.getName();
    }

}
