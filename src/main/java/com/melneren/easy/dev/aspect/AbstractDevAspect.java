/*
 * Around advice for methods that carry the remote-call annotation. When the easy.dev open switch
 * is off, or the subclass's isProcced returns true, the method runs locally. Otherwise its Method
 * and arguments are sent to the configured host, and that reply is returned instead.
 */
package com.melneren.easy.dev.aspect;

import com.melneren.easy.core.utils.HostUtils;
import com.melneren.easy.core.utils.MethodUtils;
import com.melneren.easy.core.utils.ProxyUtils;
import com.melneren.easy.dev.remote.RemoteUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * <p>Description: 分布式开发切面</p>
 */
@ConfigurationProperties("easy.dev")
public abstract class AbstractDevAspect {

    /**
     * The base address that calls are forwarded to. The request path is appended directly, so it
     * needs a trailing slash.
     */
    private String host = HostUtils.getHost();
    private boolean open = false;

    @Pointcut("@annotation(com.melneren.easy.dev.annotations.EasyDev)")
    public void devAspect() {

    }

    @Around("devAspect()")
    public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
        Method targetMethod = methodSignature.getMethod();
        Class<?> realClass = ProxyUtils.getTarget(pjp.getTarget()).getClass();
        // The unproxied target's class is used so that the forwarded Method describes the real
        // implementation rather than a proxy.
        Method realMethod = MethodUtils.getRealMethod(realClass, targetMethod);
        return !open || isProcced()?pjp.proceed():RemoteUtils.doProcess(host, realMethod, pjp.getArgs());
    }

    protected abstract boolean isProcced();

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

}
