/*
 * Holds shared Boolean flag constants; all three are Boolean.FALSE, and DEFAULT_FLAG aliases
 * FALSE_FLAG.
 */
package app.constants;

public final class DefaultFlags {
    public static final Boolean FALSE_FLAG = Boolean.FALSE;
    public static final Boolean DEFAULT_FLAG = DefaultFlags.FALSE_FLAG;
    public static final Boolean IS_HUAWEI_BUILD = Boolean.FALSE;
}
