/*
 * Assigns the fragment's package-visible injected view field directly.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome;

public final class CPayWelcomeFragmentMembersInjector {
  public static void injectView(CPayWelcomeFragment instance, CPayWelcomeView view) {
    instance.view = view;
  }
}
