/*
 * A method-level annotation kept at runtime so it can be read by reflection, carrying one boolean
 * flag.
 */
package com.tencent.qshareanchor.network;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 添加token
 * 默认开启
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface AddToken {
    boolean value() default true;
}
