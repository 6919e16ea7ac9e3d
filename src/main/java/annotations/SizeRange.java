/*
 * Runtime field annotation tagged with ValidationMarker with a message and an int min and max;
 * when neither bound is set, the range runs from 0 to Integer.MAX_VALUE.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidationMarker
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface SizeRange {
    String message() default "";
    int min() default 0;
    int max() default Integer.MAX_VALUE;
}
