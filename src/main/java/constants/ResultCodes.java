/*
 * Groups four integer codes as public constants with fixed hexadecimal values.
 */
package constants;

public class ResultCodes {
    public static final int CODE_FIRST = 0x26;

    public static final int CODE_SECOND = 0x4E;

    public static final int CODE_THIRD = 0xDA;

    public static final int CODE_FOURTH = 0xF8;
}
