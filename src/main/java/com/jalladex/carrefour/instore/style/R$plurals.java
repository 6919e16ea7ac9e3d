/*
 * Holds one plurals resource identifier, which Resources.getQuantityString resolves for a given
 * count.
 */
package com.jalladex.carrefour.instore.style;

public final class R$plurals {
    public static int in_store_items = 2131886089;

    private R$plurals() {
    }
}
