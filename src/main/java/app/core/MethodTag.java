/*
 * Method annotation kept at runtime that carries a Lifecycle.Event, so the tag can be read by
 * reflection from annotated methods.
 */
package app.core;

import androidx.lifecycle.Lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodTag {
    Lifecycle.Event value();
}
