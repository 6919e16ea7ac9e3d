/*
 * Holds two named int values, both starting with 0x7f0b, read statically.
 */
package com.jalladex.components;

public final class R$integer {
    private R$integer() {
    }

    public static int banner_subtitle_max_lines = 0x7f0b0005;
    public static int banner_title_max_lines = 0x7f0b0006;

}
