/*
 * Holds integer animation resource IDs; a caller passes one with a Context to
 * AnimationUtils.loadAnimation, which builds a new Animation object on each call.
 */
package com.jalladex.carrefouruae.titaniumfeatures;

public final class R$anim {
    public static int antirotate = 2130771980;
    public static int left_right_anim = 2130772008;
    public static int rotate = 2130772030;
    public static int rotate_pin_circle = 2130772031;
    public static int slide_down = 2130772032;
    public static int slide_in_down = 2130772035;
    public static int slide_up = 2130772044;
    public static int zoom_pin_check = 2130772045;

    private R$anim() {
    }
}
