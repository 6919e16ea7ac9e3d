/*
 * Runtime field annotation tagged with ValidationMarker with a long min that defaults to 0L and a
 * max that every use must supply.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidationMarker
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface LongRange {
    long min() default 0L;
    long max();
}
