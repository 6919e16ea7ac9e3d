/*
 * The SwipeRevealLayout array holds the four R$attr values, and constants 0 to 3 give each one's
 * TypedArray position.
 */
package com.jalladex.carrefour.instore.style;

public final class R$styleable {
    public static int[] SwipeRevealLayout = {2130969069, 2130969182, 2130969573, 2130969585};
    public static int SwipeRevealLayout_dragEdge = 0;
    public static int SwipeRevealLayout_flingVelocity = 1;
    public static int SwipeRevealLayout_minDistRequestDisallowParent = 2;
    /**
     * mode is 3 because 2130969585, the value of R$attr.mode, is the array's fourth entry, so
     * reordering the array without updating these indices would read the wrong attribute.
     */
    public static int SwipeRevealLayout_mode = 3;

    private R$styleable() {
    }
}
