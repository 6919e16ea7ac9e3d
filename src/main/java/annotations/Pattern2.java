/*
 * Runtime field annotation tagged with ValidationMarker whose single regex attribute is empty by
 * default when a use omits it.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidationMarker
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Pattern2 {
    String regex() default "";
}
