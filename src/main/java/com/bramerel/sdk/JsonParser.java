package com.bramerel.sdk;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Hands an API method's response to a custom IJsonParser.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface JsonParser {
    Class<? extends IJsonParser> value();

    /** true: the parser gets only the data part; false: the whole body. */
    boolean data() default true;
}
