/*
 * Runtime field annotation tagged with ValidationMarker that carries a message plus an int array
 * and a string array, each empty by default.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@ValidationMarker
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ArrayConstraint {
    String message() default "";
    int[] intArr() default {};
    String[] strArr() default {};

}
