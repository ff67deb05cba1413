/*
 * Around-advice for methods annotated with EasyDev that either runs the call in place or sends it
 * to a remote host through RemoteUtils. Settings are bound from the easy.dev configuration prefix:
 * host defaults to HostUtils.getHost() and open defaults to false, so calls stay local until open
 * is set. Subclasses decide per call, through isProcced, whether an open aspect still proceeds
 * locally.
 */
package com.melneren.easydev.aspect;

import com.melneren.easy.core.utils.HostUtils;
import com.melneren.easy.core.utils.MethodUtils;
import com.melneren.easy.core.utils.ProxyUtils;
import com.melneren.easydev.remote.RemoteUtils;

import java.lang.reflect.Method;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;
import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "easy.dev")
public abstract class AbstractDevAspect {

    private String host = HostUtils.getHost();
    private boolean open = false;


    @Pointcut("@annotation(com.melneren.easydev.annotations.EasyDev)")
    public void devAspect() {
    }

    @Around("devAspect()")
    public Object doAround(ProceedingJoinPoint pjp) throws Throwable {
        MethodSignature methodSignature = (MethodSignature) pjp.getSignature();
        Method targetMethod = methodSignature.getMethod();

        // Unwraps the proxy to its target class before resolving the method that is passed to
        // RemoteUtils.
        Class<?> realClass = ProxyUtils.getTarget(pjp.getTarget()).getClass();
        Method realMethod = MethodUtils.getRealMethod(realClass, targetMethod);
        // Runs locally when open is false or the subclass allows it; otherwise the call goes to
        // the configured host.
        return !open || isProcced() ?
                pjp.proceed() : RemoteUtils.doProcess(host, realMethod, pjp.getArgs());
    }

    /**
     * Only consulted when open is true; returning true keeps that call local.
     */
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
