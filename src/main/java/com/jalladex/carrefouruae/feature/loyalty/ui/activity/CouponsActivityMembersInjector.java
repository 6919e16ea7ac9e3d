/*
 * Static setters that store a ShareCouponViewModel and a BaseSharedPreferences into a
 * CouponsActivity's fields; each writes its argument straight to the field with no checks.
 */
package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.coupons.ShareCouponViewModel;

public final class CouponsActivityMembersInjector {

    public static void injectCouponsViewModel(CouponsActivity instance, ShareCouponViewModel couponsViewModel) {
        instance.couponsViewModel = couponsViewModel;
    }

    public static void injectSessionHelper(CouponsActivity instance, BaseSharedPreferences sessionHelper) {
        instance.sessionHelper = sessionHelper;
    }


}
