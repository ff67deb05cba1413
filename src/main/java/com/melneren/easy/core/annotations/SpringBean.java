/*
 * Defines a type-level annotation that is kept at runtime and shown in Javadoc, carrying one
 * required string value.
 */
package com.melneren.easy.core.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>Description: 标记由 Spring 管理的类, todo 说明其用途</p>
 */
@Documented
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface SpringBean {

    /**
     * With no default, every use must supply this value, which reflection can read at runtime.
     */
    String todo();

}
