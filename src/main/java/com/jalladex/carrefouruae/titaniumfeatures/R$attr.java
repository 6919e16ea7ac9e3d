/*
 * Holds the IDs of four attributes, and R$styleable repeats the same values in the arrays that
 * obtainStyledAttributes reads.
 */
package com.jalladex.carrefouruae.titaniumfeatures;

public final class R$attr {
    public static int empty_image_drawable = 2130969102;
    public static int message = 2130969569;
    public static int tabLayoutId = 2130969945;
    public static int try_again_message = 2130970121;

    private R$attr() {
    }
}
