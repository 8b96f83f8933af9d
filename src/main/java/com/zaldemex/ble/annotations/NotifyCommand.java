/*
 * Method annotation, readable at runtime through reflection, that attaches one notify command id
 * to the annotated method.
 */
package com.zaldemex.ble.annotations;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 通知的命令字
 */
@Documented
@Target({ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface NotifyCommand {

    // Methods that omit the id get 0.
    int notifyCmdId() default 0;
}
