/*
 * Groups attribute identifiers into int arrays for custom views, each paired with index constants
 * that give an attribute's position in its array. View code passes an array to
 * Context.obtainStyledAttributes and reads each value from the returned TypedArray by index, for
 * example getColor(R$styleable.DotsIndicator_dotsColor, fallback), then calls recycle. Each array
 * holds its R$attr values in ascending order, and every index constant equals the position of the
 * matching value. Since the arrays are public, static and not final, their elements can be
 * overwritten and the change would reach every later lookup.
 */
package com.jalladex.carrefouruae.landeria;

public final class R$styleable {
    /**
     * Index constants belong to their own array only: DotsIndicator_dotsColor is 0, while
     * SpringDotsIndicator_dotsColor is 1.
     */
    public static int DotsIndicator_dotsColor = 0;
    public static int DotsIndicator_dotsCornerRadius = 1;
    public static int DotsIndicator_dotsSize = 2;
    public static int DotsIndicator_dotsSpacing = 3;
    public static int DotsIndicator_dotsWidthFactor = 4;
    public static int DotsIndicator_progressMode = 5;
    public static int DotsIndicator_selectedDotColor = 6;
    /**
     * Each entry equals an R$attr value: DotsIndicator_progressMode is 5, and DotsIndicator[5] is
     * 2130969734, which is R$attr.progressMode. dotsWidthFactor at index 4 appears only in this
     * array.
     */
    public static int[] DotsIndicator = {2130969061, 2130969062, 2130969063, 2130969064, 2130969067, 2130969734, 2130969799};
    public static int EditTextValidation_backgroundColor = 0;
    public static int EditTextValidation_editable = 1;
    public static int EditTextValidation_errorValidationMessage = 2;
    public static int EditTextValidation_hint = 3;
    public static int EditTextValidation_hintColor = 4;
    public static int EditTextValidation_inputType = 5;
    public static int EditTextValidation_maxLength = 6;
    public static int EditTextValidation_minHeight = 7;
    public static int EditTextValidation_rightIcon = 8;
    public static int EditTextValidation_textColor = 9;
    public static int EditTextValidation_underlineColor = 10;
    public static int EditTextValidation_underlineLabel = 11;
    public static int EditTextValidation_upperlineLabel = 12;
    public static int EditTextValidation_validationRules = 13;
    /**
     * Fourteen entries, indexes 0 to 13, in ascending value order: position 0 is
     * R$attr.backgroundColor 2130968674 and position 13 is R$attr.validationRules 2130970145.
     * Reordering this array without moving the index constants would make each getter read a
     * different attribute.
     */
    public static int[] EditTextValidation = {2130968674, 2130969096, 2130969131, 2130969258, 2130969260, 2130969308,
            2130969559, 2130969574, 2130969765, 2130970012, 2130970131, 2130970132, 2130970136, 2130970145};
    /**
     * MafButton and MafTextView each hold the single entry 16843087, also found at position 0 of
     * MafEditText, so all three read the entry named android_text at index 0.
     */
    public static int[] MafButton = {16843087};
    public static int MafButton_android_text = 0;
    /**
     * The index constants follow array order, not listing order: MafEditText_android_text is 0 and
     * MafEditText_android_hint is 1, although hint is listed first.
     */
    public static int[] MafEditText = {16843087, 16843088};
    public static int MafEditText_android_hint = 1;
    public static int MafEditText_android_text = 0;
    public static int[] MafTextView = {16843087};
    public static int MafTextView_android_text = 0;
    /**
     * PasswordEditText holds R$attr.hideIcon, showIcon and text in that ascending order, at
     * indexes 0, 1 and 2.
     */
    public static int[] PasswordEditText = {2130969251, 2130969825, 2130969968};
    public static int PasswordEditText_hideIcon = 0;
    public static int PasswordEditText_showIcon = 1;
    public static int PasswordEditText_text = 2;
    /**
     * Eight entries, indexes 0 to 7; dampingRatio 2130969018 comes first because it is the
     * smallest, which shifts dotsColor to 1 and stiffness to 7.
     */
    public static int[] SpringDotsIndicator = {2130969018, 2130969061, 2130969062, 2130969063, 2130969064, 2130969065,
            2130969066, 2130969899};
    public static int SpringDotsIndicator_dampingRatio = 0;
    public static int SpringDotsIndicator_dotsColor = 1;
    public static int SpringDotsIndicator_dotsCornerRadius = 2;
    public static int SpringDotsIndicator_dotsSize = 3;
    public static int SpringDotsIndicator_dotsSpacing = 4;
    public static int SpringDotsIndicator_dotsStrokeColor = 5;
    public static int SpringDotsIndicator_dotsStrokeWidth = 6;
    public static int SpringDotsIndicator_stiffness = 7;
    /**
     * WormDotsIndicator has the four shared dot attributes at 0 to 3 and then dotsStrokeColor
     * 2130969065 at 4 and dotsStrokeWidth 2130969066 at 5, with no spring or width-factor entries.
     */
    public static int[] WormDotsIndicator = {2130969061, 2130969062, 2130969063, 2130969064, 2130969065, 2130969066};
    public static int WormDotsIndicator_dotsColor = 0;
    public static int WormDotsIndicator_dotsCornerRadius = 1;
    public static int WormDotsIndicator_dotsSize = 2;
    public static int WormDotsIndicator_dotsSpacing = 3;
    public static int WormDotsIndicator_dotsStrokeColor = 4;
    public static int WormDotsIndicator_dotsStrokeWidth = 5;

    /**
     * The private constructor keeps the class from being created; every member is static.
     */
    private R$styleable() {
    }
}
