/*
 * Logs a throwable at error level, with its message and stack trace, through one shared SLF4J
 * logger.
 */
package com.melneren.easy.core.utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>Description: 日志工具</p>
 */
public class LogUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(LogUtils.class);

    public static void err(Throwable e) {
        LOGGER.error(e.getMessage(), e);
    }

}
