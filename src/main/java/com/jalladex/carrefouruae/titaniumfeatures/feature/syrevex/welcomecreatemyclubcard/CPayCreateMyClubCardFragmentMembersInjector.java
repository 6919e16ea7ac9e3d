/*
 * Writes the injected view into the fragment's package-visible field, so the fragment must be in
 * this package.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard;

public final class CPayCreateMyClubCardFragmentMembersInjector {
  public static void injectView(CPayCreateMyClubCardFragment instance,
      CPayCreateMyClubCardView view) {
    instance.view = view;
  }
}
