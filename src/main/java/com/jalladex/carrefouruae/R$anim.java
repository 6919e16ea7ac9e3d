/*
 * Holds the integer resource IDs of the animation resources, one public static field each, all
 * starting with 0x7f01. Code reads them statically and resolves them at run time, for example with
 * AnimationUtils.loadAnimation.
 */
package com.jalladex.carrefouruae;

public final class R$anim {
    public static int bounce_animation = 0x7f01000d;
    public static int cart_badge_animation = 0x7f01001a;
    public static int quantity_animation = 0x7f01003c;
    public static int slide_down = 0x7f010040;
    public static int slide_in_bottom = 0x7f010042;
    public static int slide_in_left = 0x7f010044;
    public static int slide_in_right = 0x7f010045;
    public static int slide_out_bottom = 0x7f010047;
    public static int slide_out_left = 0x7f010049;
    public static int slide_out_right = 0x7f01004a;
    public static int slide_up = 0x7f01004c;

    /**
     * The private constructor, together with final, keeps the class a static holder that is never
     * instantiated.
     */
    private R$anim() {
    }
}
