/*
 * Holds two int identifiers for animation resources, each resolved through the Android resource
 * system, for example by AnimationUtils.loadAnimation.
 */
package com.jalladex.carrefouruae.landeria;

public final class R$anim {
    public static int left_right_anim = 2130772008;
    public static int right_to_left_anim = 2130772029;

    private R$anim() {
    }
}
