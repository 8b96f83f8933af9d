/*
 * Annotation that holds the request code ReqConverter2 reads from a service method and writes into
 * the body's code field.
 */
package com.ixlanex.et.web.http;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Json 请求体标注请求码
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface ReqCode {
    String value();
}
