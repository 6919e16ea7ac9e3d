/*
 * The index constants select entries of CardStackLayout, whose values match the R$attr fields in
 * the same order.
 */
package com.teldatec.features.payment;

public final class R$styleable {
    public static int CardStackLayout_card_gap = 0;
    public static int CardStackLayout_card_gap_bottom = 1;
    public static int CardStackLayout_parallax_enabled = 2;
    public static int CardStackLayout_parallax_scale = 3;
    public static int CardStackLayout_showInitAnimation = 4;
    /**
     * For example, CardStackLayout_parallax_scale = 3 picks 2130969674, which equals
     * R$attr.parallax_scale.
     */
    public static int[] CardStackLayout = {2130968783, 2130968784, 2130969673, 2130969674, 2130969826};

    private R$styleable() {
    }
}
