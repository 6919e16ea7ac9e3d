/*
 * Holds named style values starting with 0x7f15, the highest prefix of the holder classes, so
 * every style value exceeds the largest string value, 0x7f141054.
 */
package com.jalladex.components;

/**
 * Final with a private constructor, so it serves only as a namespace for these static fields.
 */
public final class R$style {
    private R$style() {
    }

    /**
     * Each _activated entry is followed by its _deactivated partner one value higher, as in
     * 0x7f1505d5 and 0x7f1505d6.
     */
    public static int aggregator_text_activated = 0x7f1505d5;
    public static int aggregator_text_deactivated = 0x7f1505d6;
    public static int category_text_activated = 0x7f15060e;
    public static int category_text_deactivated = 0x7f15060f;
    public static int clp_banner_img_scale_type = 0x7f150612;
    public static int myclub_aed = 0x7f150662;
    public static int myclub_button_view_text = 0x7f150663;
    public static int myclub_points = 0x7f15066a;
    public static int myclub_points_text = 0x7f15066b;
    public static int myclub_points_text_inner = 0x7f15066c;
    public static int myclub_share_points_text = 0x7f15066e;
    public static int myclub_share_points_value = 0x7f15066f;
    public static int myclub_view_text = 0x7f150670;
    public static int myclub_wallet_points_text = 0x7f150671;
    public static int progressBar_lockScreen = 0x7f1506a9;
    public static int sub_category_text_activated = 0x7f1506d0;
    public static int sub_category_text_deactivated = 0x7f1506d1;

}
