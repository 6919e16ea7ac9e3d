/*
 * Holds integer resource identifiers for animation resources; each is read from its static field
 * at run time and passed to Android animation loaders such as AnimationUtils.loadAnimation.
 */
package com.jalladex.carrefour.instore.style;

public final class R$anim {
    public static int expand_in = 2130771999;
    public static int fade_in = 2130772000;
    public static int slide_in_down = 2130772035;
    public static int slide_in_left = 2130772036;
    public static int slide_in_right = 2130772037;
    public static int slide_in_up = 2130772038;
    public static int slide_out_down = 2130772040;
    public static int slide_out_left = 2130772041;
    public static int slide_out_right = 2130772042;
    public static int slide_out_up = 2130772043;
    public static int slide_up = 2130772044;

    private R$anim() {
    }
}
