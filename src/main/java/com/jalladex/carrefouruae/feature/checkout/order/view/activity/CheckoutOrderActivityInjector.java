/*
 * Static helpers that give CheckoutOrderActivity its collaborators by writing each one straight
 * into one of its fields, so those fields must be reachable from this package. Each method does
 * one assignment with no null check. No method depends on another, so they may run in any order.
 */
package com.jalladex.carrefouruae.feature.checkout.order.view.activity;

import app.cart.CheckoutCartViewModel;
import app.cart.LoyaltyPointsViewModel;
import app.cart3.CartShipmentViewModel;
import app.cart3.PlaceOrderViewModel;
import app.cart6.CheckoutAnalytics;
import app.contentcards.AnalyticsTracker;

import analytics.event.AnalyticsEventHandler;

import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.ProductQuantityViewModel;
import com.cysanex.base.feature.criteo.AdtechViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;


public final class CheckoutOrderActivityInjector {
	public static void injectLoyaltyViewModel(CheckoutOrderActivity instance, LoyaltyPointsViewModel loyaltyViewModel) {
		instance.loyaltyViewModel = loyaltyViewModel;
	}

	public static void injectSessionHelper(CheckoutOrderActivity instance, BaseSharedPreferences sessionHelper) {
		instance.sessionHelper = sessionHelper;
	}

	public static void injectPlaceOrderViewModel(CheckoutOrderActivity instance, PlaceOrderViewModel placeOrderViewModel) {
		instance.placeOrderViewModel = placeOrderViewModel;
	}

	public static void injectShipmentViewModel(CheckoutOrderActivity instance, CartShipmentViewModel shipmentViewModel) {
		instance.shipmentViewModel = shipmentViewModel;
	}

	public static void injectCartViewModel(CheckoutOrderActivity instance, CheckoutCartViewModel cartViewModel) {
		instance.cartViewModel = cartViewModel;
	}

	public static void injectProductQuantityViewModel(CheckoutOrderActivity instance, ProductQuantityViewModel productQuantityViewModel) {
		instance.productQuantityViewModel = productQuantityViewModel;
	}

	public static void injectAdtechViewModel(CheckoutOrderActivity instance, AdtechViewModel adtechViewModel) {
		instance.adtechViewModel = adtechViewModel;
	}

	/**
	 * This parameter is the AnalyticsTracker from the content-cards package imported above, which
	 * is a different type from analytics.AnalyticsTracker.
	 */
	public static void injectPurchaseTracker(CheckoutOrderActivity instance, AnalyticsTracker purchaseTracker) {
		instance.purchaseTracker = purchaseTracker;
	}

	/**
	 * The parameter named orderAnalyticsTracker is stored in the field checkoutAnalytics, so
	 * renaming either side means updating this line.
	 */
	public static void injectOrderAnalyticsTracker(CheckoutOrderActivity instance, CheckoutAnalytics orderAnalyticsTracker) {
		instance.checkoutAnalytics = orderAnalyticsTracker;
	}

	public static void injectAnalyticsEventLogger(CheckoutOrderActivity instance, AnalyticsEventHandler analyticsEventLogger) {
		instance.analyticsEventLogger = analyticsEventLogger;
	}
}
