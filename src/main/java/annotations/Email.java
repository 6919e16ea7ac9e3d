/*
 * Runtime field annotation tagged with ValidationMarker that holds only a message, which is empty
 * unless a use sets it.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@ValidationMarker
public @interface Email {
    String message() default "";
}
