/*
 * Provides a static null check that is true for every non-null value.
 */
package com.melneren.easy.core.tool;

/**
 * <p>Description: 常用判断</p>
 */
public class Ops {

    public static boolean isNotNull(Object value) {
        return value != null;
    }

}
