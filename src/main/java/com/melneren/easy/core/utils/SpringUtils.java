/*
 * Keeps the context that Spring hands this bean in a static field, so that static code can look up
 * beans by type.
 */
package com.melneren.easy.core.utils;

import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;

/**
 * <p>Description: 保存 Spring 上下文, 按类型取 Bean</p>
 */
public class SpringUtils implements ApplicationContextAware {

    /**
     * All instances share this field. Each context that creates the bean overwrites it, so the
     * last one started wins, and getBeanByType works only after a context has set it.
     */
    private static ApplicationContext context;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) {
        context = applicationContext;
    }

    public static <T> T getBeanByType(Class<T> type) {
        return context.getBean(type);
    }

}
