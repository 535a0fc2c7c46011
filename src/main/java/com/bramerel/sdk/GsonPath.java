package com.bramerel.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Tells ResponseConverter which part of the response an API method's result is parsed from.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GsonPath {
    /** Parse the whole body instead of its data field. */
    boolean ignore() default false;

    /** Wrap a single data object into a one-item list. */
    boolean object2List() default false;

    /** Parse only this field of data. */
    String dataFiled() default "";
}
