/*
 * Holds the single array resource ID, filterItems, which is resolved at run time through Android
 * Resources.
 */
package com.jalladex.carrefouruae;

public final class R$array {
    public static int filterItems = 0x7f030005;

    private R$array() {
    }
}
