/*
 * One integer resource ID; the value 2131427418 is the key for looking the integer up, not the
 * integer itself.
 */
package com.teldatec.features.postorder;

public final class R$integer {
  public static int now_widget_margin = 2131427418;

  private R$integer() {
  }
}
