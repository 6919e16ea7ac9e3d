/*
 * Holds one style resource id, for applying that style or theme by id.
 */
package com.teldatec.features.payment;

public final class R$style {
    public static int NoBackgroundDialogTheme = 2132083278;

    private R$style() {
    }
}
