/*
 * Default remote-call aspect; isProcced always returns false, so every annotated call is forwarded
 * whenever the open switch is on.
 */
package com.melneren.easy.dev.config;

import com.melneren.easy.core.annotations.SpringBean;
import com.melneren.easy.dev.aspect.AbstractDevAspect;

import org.aspectj.lang.annotation.Aspect;

/**
 * <p>Description: 默认远程调用切面</p>
 */
@Aspect
@SpringBean(todo = "远程调用切面")
public class DefaultDevAspect extends AbstractDevAspect {

    @Override
    protected boolean isProcced() {
        return false;
    }

}
