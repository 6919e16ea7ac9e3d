package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import registration.RegistrationViewModel2;

/**
 * Injects the RegistrationViewModel2 into the activity's registrationViewModel field, so that field
 * must stay non-private and in this package.
 */
public final class LinkShareCardActivityMembersInjector {
  public static void injectRegistrationViewModel(LinkShareCardActivity instance,
      RegistrationViewModel2 registrationViewModel) {
    instance.registrationViewModel = registrationViewModel;
  }
}
