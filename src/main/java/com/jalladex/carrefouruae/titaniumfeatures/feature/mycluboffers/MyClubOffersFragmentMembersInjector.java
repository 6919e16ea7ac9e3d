/*
 * Static setters that write the fragment's two injected fields directly, which works only because
 * those fields are package-visible.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers;

public final class MyClubOffersFragmentMembersInjector {
  public static void injectPresenter(MyClubOffersFragment instance,
      MyClubOffersPresenter<MyClubOffersView> presenter) {
    instance.presenter = presenter;
  }

  public static void injectContentView(MyClubOffersFragment instance,
      MyClubOffersContentView contentView) {
    instance.contentView = contentView;
  }
}
