/*
 * Runtime-visible marker for fields, carrying an optional base directory string that defaults to
 * empty.
 */
package com.lansabex.wallbrain.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface FileReference {
	String baseDirectory() default "";
}
