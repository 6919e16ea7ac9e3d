/*
 * Holds navigation graph resource ids, and each of the three names also appears in R$id with a
 * different value.
 */
package com.teldatec.features.payment;

public final class R$navigation {
    public static int cards_nav_graph = 2131820545;
    public static int lorletix_nav_graph = 2131820547;
    public static int gift_card_nav_graph = 2131820549;

    private R$navigation() {
    }
}
