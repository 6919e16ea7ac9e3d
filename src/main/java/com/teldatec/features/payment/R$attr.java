/*
 * Holds int attribute resource ids; R$styleable.CardStackLayout lists these same five values in
 * the same order.
 */
package com.teldatec.features.payment;

public final class R$attr {
    public static int card_gap = 2130968783;
    public static int card_gap_bottom = 2130968784;
    public static int parallax_enabled = 2130969673;
    public static int parallax_scale = 2130969674;
    public static int showInitAnimation = 2130969826;

    private R$attr() {
    }
}
