/*
 * Describes custom view attributes. Each int[] lists attribute resource ids in ascending order,
 * and each int field named Array_attribute gives that attribute's position inside its array. A
 * view passes an array to obtainStyledAttributes and reads the resulting TypedArray with the
 * matching position constant, so an array and its position constants must change together.
 */
package com.jalladex.carrefouruae;

public final class R$styleable {
   public static int[] CategoryFilterItemView = new int[]{2130969135, 2130969168, 2130969169};
   public static int CategoryFilterItemView_expandCollapseStyle = 0;
   public static int CategoryFilterItemView_filterCategoryHeight = 1;
   public static int CategoryFilterItemView_filterCategoryTextStyle = 2;
   /**
    * Positions follow the ascending ids, not the order the constants are written in.
    * android_layout_height is 0, android_maxLength is 1 and android_inputType is 2, pointing at
    * 16842997, 16843104 and 16843296, the three smallest values. error_text is 3 and points at
    * 2130969132.
    */
   public static int[] CustomTextInputLayout_Params = new int[]{16842997, 16843104, 16843296, 2130969132, 2130969258, 2130969306, 2130969307, 2130969680};
   public static int CustomTextInputLayout_Params_android_inputType = 2;
   public static int CustomTextInputLayout_Params_android_layout_height = 0;
   public static int CustomTextInputLayout_Params_android_maxLength = 1;
   public static int CustomTextInputLayout_Params_error_text = 3;
   public static int CustomTextInputLayout_Params_hint = 4;
   public static int CustomTextInputLayout_Params_inputTextLeft = 5;
   public static int CustomTextInputLayout_Params_inputTextRight = 6;
   public static int CustomTextInputLayout_Params_passwordVisibilityToggleEnabled = 7;
   public static int[] FilterSingleSelectionView = new int[]{2130969170, 2130969171, 2130969172, 2130969173};
   public static int FilterSingleSelectionView_filterRedesignSingleSelectionItemTitleTextView = 0;
   public static int FilterSingleSelectionView_filterSingleSelectionItemCountTextView = 1;
   public static int FilterSingleSelectionView_filterSingleSelectionItemTickImageView = 2;
   public static int FilterSingleSelectionView_filterSingleSelectionItemTitleTextView = 3;
   public static int[] customEditText = new int[]{2130969217};
   public static int customEditText_focusVisibility = 0;
   public static int[] detailsErabiaBanner = new int[]{2130969039};
   public static int detailsErabiaBanner_detailsIndicatorVisibility = 0;
   public static int[] erabiaBanner = new int[]{2130969303};
   public static int erabiaBanner_indicatorVisibility = 0;
   public static int[] erabiaTimeSlot = new int[]{2130968938, 2130969644, 2130969645, 2130969729, 2130969730, 2130970065};
   public static int erabiaTimeSlot_columnsNumber = 0;
   public static int erabiaTimeSlot_nextBackgroundColor = 1;
   public static int erabiaTimeSlot_nextColor = 2;
   public static int erabiaTimeSlot_previousBackgroundColor = 3;
   public static int erabiaTimeSlot_previousColor = 4;
   public static int erabiaTimeSlot_timeTextColor = 5;
   public static int[] review = new int[]{2130969316};
   public static int review_islineSeperatorVisible = 0;

   private R$styleable() {
   }
}
