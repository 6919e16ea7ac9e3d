/*
 * Maps attribute names to integer attribute resource IDs, all starting with 0x7f04, so custom XML
 * attributes can be looked up by ID. The class is final and has a private constructor, so it
 * serves only as a static namespace. Its fields are listed in ascending ID order.
 */
package com.jalladex.carrefouruae;

public final class R$attr {
    /**
     * These fields are non-final static ints, so they are not Java constant expressions and cannot
     * be used as switch case labels. Compare them with if/else instead.
     */
    public static int columnsNumber = 0x7f04016a;
    public static int detailsIndicatorVisibility = 0x7f0401cf;
    public static int error_text = 0x7f04022c;
    public static int expandCollapseStyle = 0x7f04022f;
    public static int filterCategoryHeight = 0x7f040250;
    public static int filterCategoryTextStyle = 0x7f040251;
    public static int filterRedesignSingleSelectionItemTitleTextView = 0x7f040252;
    public static int filterSingleSelectionItemCountTextView = 0x7f040253;
    public static int filterSingleSelectionItemTickImageView = 0x7f040254;
    public static int filterSingleSelectionItemTitleTextView = 0x7f040255;
    public static int focusVisibility = 0x7f040281;
    public static int hint = 0x7f0402aa;
    public static int indicatorVisibility = 0x7f0402d7;
    public static int inputTextLeft = 0x7f0402da;
    public static int inputTextRight = 0x7f0402db;
    public static int islineSeperatorVisible = 0x7f0402e4;
    public static int nextBackgroundColor = 0x7f04042c;
    public static int nextColor = 0x7f04042d;
    public static int passwordVisibilityToggleEnabled = 0x7f040450;
    public static int previousBackgroundColor = 0x7f040481;
    public static int previousColor = 0x7f040482;
    public static int timeTextColor = 0x7f0405d1;

    private R$attr() {
    }
}
