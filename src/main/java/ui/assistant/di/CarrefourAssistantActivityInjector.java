/*
 * Five independent static setters, each writing one dependency into its own field of a
 * CarrefourAssistantActivity with no checks. No setter reads another field, so they can run in any
 * order, and a caller can set only the fields it needs.
 */
package ui.assistant.di;

import com.jalladex.carrefouruae.feature.assistant.CarrefourAssistantActivity;
import com.cysanex.base.utils.BaseSharedPreferences;

import analytics2.EventTracker;

import app.assistant.AssistantAnalytics;

import app.assistant2.AssistantViewModel;

import app.cart7.CartViewModel;


public final class CarrefourAssistantActivityInjector
        {

  /**
   * Sets cartViewModel. A repeat call overwrites it, and null is stored as is.
   */
  public static void injectCartViewModel(
      CarrefourAssistantActivity instance, CartViewModel cartViewModel) {
    instance.cartViewModel = cartViewModel;
  }

  /**
   * assistantAnalytics and eventTracker are separate fields of different types; setting one leaves
   * the other untouched.
   */
  public static void injectAssistantAnalytics(
      CarrefourAssistantActivity instance, AssistantAnalytics assistantAnalytics) {
    instance.assistantAnalytics = assistantAnalytics;
  }

  public static void injectBaseSharedPreferences(
      CarrefourAssistantActivity instance, BaseSharedPreferences baseSharedPreferences) {
    instance.baseSharedPreferences = baseSharedPreferences;
  }

  /**
   * Like the others, this overwrites any earlier eventTracker and accepts null.
   */
  public static void injectEventTracker(
      CarrefourAssistantActivity instance, EventTracker eventTracker) {
    instance.eventTracker = eventTracker;
  }

  /**
   * Fills the assistantViewModel field, which is separate from the cartViewModel set above.
   */
  public static void injectAssistantViewModel(
      CarrefourAssistantActivity instance, AssistantViewModel assistantViewModel) {
    instance.assistantViewModel = assistantViewModel;
  }
}
