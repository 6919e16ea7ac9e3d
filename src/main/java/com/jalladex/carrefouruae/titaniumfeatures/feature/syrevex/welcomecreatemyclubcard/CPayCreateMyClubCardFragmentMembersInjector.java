package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard;

public final class CPayCreateMyClubCardFragmentMembersInjector implements wn0.b_2<CPayCreateMyClubCardFragment> {
  /**
   * Writes the package-private view field directly, so that field cannot become private.
   */
  public static void injectView(CPayCreateMyClubCardFragment instance,
      CPayCreateMyClubCardView view) {
    instance.view = view;
  }
}
