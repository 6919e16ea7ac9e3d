/*
 * Holds attribute-ID arrays for obtainStyledAttributes, plus the indexes into the TypedArray it
 * returns; for example EmptyContentContainer_Params_message is 1, and
 * EmptyContentContainer_Params[1] is 2130969569, the value of R$attr.message.
 */
package com.jalladex.carrefouruae.titaniumfeatures;

public final class R$styleable {
    public static int BottomNavigationBehavior_Params_tabLayoutId = 0;
    public static int CPay_error_try_again_Params_try_again_message = 0;
    public static int EmptyContentContainer_Params_empty_image_drawable = 0;
    public static int EmptyContentContainer_Params_message = 1;
    public static int[] BottomNavigationBehavior_Params = {2130969945};
    public static int[] CPay_error_try_again_Params = {2130970121};
    /**
     * The index fields match the array order shown, so reordering an array without updating its
     * index fields reads the wrong attribute; call recycle() on the TypedArray after reading it.
     */
    public static int[] EmptyContentContainer_Params = {2130969102, 2130969569};

    private R$styleable() {
    }
}
