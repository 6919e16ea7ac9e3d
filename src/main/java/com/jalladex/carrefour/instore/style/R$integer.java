/*
 * Holds one integer resource identifier, whose stored number Resources.getInteger returns at run
 * time.
 */
package com.jalladex.carrefour.instore.style;

public final class R$integer {
    public static int config_mediumAnimTime = 2131427337;

    private R$integer() {
    }
}
