/*
 * Holds one plurals identifier, resolved with Resources.getQuantityString, which picks the text
 * form from the quantity argument it is given.
 */
package com.jalladex.carrefouruae.landeria;

public final class R$plurals {
    public static int your_order_x_shipment = 2131886103;

    private R$plurals() {
    }
}
