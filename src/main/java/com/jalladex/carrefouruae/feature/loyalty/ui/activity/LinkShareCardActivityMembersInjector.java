package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import registration.RegistrationViewModel2;

import injection.Injector;

/**
 * Injects the RegistrationViewModel2 into the activity's cardLinkPresenter field, so that field
 * must stay non-private and in this package.
 */
public final class LinkShareCardActivityMembersInjector implements Injector<LinkShareCardActivity> {
  public static void injectShareCardField(LinkShareCardActivity instance,
      RegistrationViewModel2 linkShareCardPresenter) {
    instance.cardLinkPresenter = linkShareCardPresenter;
  }
}
