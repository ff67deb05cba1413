/*
 * Resolves a method to its most specific declaration on a given class through Spring's ClassUtils,
 * or returns the method it was given.
 */
package com.melneren.easy.core.utils;

import java.lang.reflect.Method;

import org.springframework.util.ClassUtils;

/**
 * <p>Description: 方法工具</p>
 */
public class MethodUtils {

    /**
     * 取 realClass 上声明的同一方法
     */
    public static Method getRealMethod(Class<?> realClass, Method method) {
        return ClassUtils.getMostSpecificMethod(method, realClass);
    }

}
