/*
 * Holds one drawable resource identifier as a static int; the private constructor blocks
 * instantiation.
 */
package com.teldatec.persistence;

/** @noinspection ALL */
public final class R$drawable {
  public static int ic_easy_paisa_not_selected=0x7f0809b3;
  
  private R$drawable() {}
}
