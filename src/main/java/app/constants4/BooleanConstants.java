/*
 * Exposes the canonical boxed Boolean.TRUE and Boolean.FALSE instances as constants.
 */
package app.constants4;

public final class BooleanConstants {

    public static final Boolean FALSE_VALUE = Boolean.FALSE;
    public static final Boolean TRUE_VALUE = Boolean.TRUE;
}
