/*
 * Unwraps Spring AOP proxies down to the object they wrap.
 */
package com.melneren.easy.core.utils;

import org.springframework.aop.framework.Advised;

/**
 * <p>Description: 代理工具</p>
 */
public class ProxyUtils {

    /**
     * 取 Spring AOP 代理的目标对象, 非代理时返回其本身
     */
    public static Object getTarget(Object bean) throws Exception {
        // Recurses so that nested proxies are peeled one by one. A null target stops the recursion
        // too, because null is not Advised.
        return bean instanceof Advised advised ? getTarget(advised.getTargetSource().getTarget()) : bean;
    }

}
