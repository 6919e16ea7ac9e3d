/*
 * Maps integer resource names to identifiers for Resources.getInteger, so line1 holds 2131427352
 * as a lookup key, not the resolved number itself.
 */
package com.jalladex.carrefouruae.landeria;

public final class R$integer {
    public static int line1 = 2131427352;
    public static int line2 = 2131427353;
    public static int line3 = 2131427354;
    public static int line5 = 2131427355;
    public static int locale_mirror_flip = 2131427357;
    public static int maxLine1 = 2131427394;
    public static int maxLine2 = 2131427395;
    public static int minLine1 = 2131427396;

    private R$integer() {
    }
}
