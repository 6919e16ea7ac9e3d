/*
 * Holds the int resource ids of this module's styles and themes, one static field per style name.
 */
package com.jalladex.bridevik;

public final class R$style {
  public static int AppBottomSheetDialogTheme = 2132082702;
  public static int AppModalStyle = 2132082703;
  public static int BaseBottomSheetDialog = 2132082987;
  public static int BottomSheet = 2132082992;
  public static int BottomSheetDialogTheme = 2132082994;
  public static int BottomSheetDialogThemeDesignLibrary = 2132082995;

  private R$style() {}
}
