/*
 * Holds the identifiers of four custom attributes, and R$styleable repeats these exact values in
 * its SwipeRevealLayout array.
 */
package com.jalladex.carrefour.instore.style;

public final class R$attr {
    public static int dragEdge = 2130969069;
    public static int flingVelocity = 2130969182;
    public static int minDistRequestDisallowParent = 2130969573;
    public static int mode = 2130969585;

    private R$attr() {
    }
}
