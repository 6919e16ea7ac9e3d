/*
 * Offers a static method with an empty body, so calling it has no effect.
 */
package app.util2;

public final class NoOps {

    public static void noOp() {

    }
}
