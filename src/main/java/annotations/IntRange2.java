/*
 * Runtime field annotation tagged with ValidationMarker with an int min that defaults to zero and
 * a max that each use must supply.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidationMarker
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface IntRange2 {
    int min() default 0;
    int max();
}
