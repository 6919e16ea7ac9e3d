/*
 * Runtime field annotation tagged with ValidationMarker that carries a long value each use must
 * supply and a message that is empty by default.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidationMarker
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LongValue {
    String message() default "";
    long value();
}
