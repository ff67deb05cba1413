/*
 * Returns a fixed local HTTP base URL ending in a slash.
 */
package com.melneren.easy.core.utils;

/**
 * <p>Description: 默认远程主机, 即本机服务</p>
 */
public class HostUtils {

    public static String getHost() {
        return "http://localhost:8080/";
    }

}
