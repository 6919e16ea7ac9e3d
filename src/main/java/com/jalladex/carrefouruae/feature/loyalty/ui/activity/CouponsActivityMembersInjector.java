package com.jalladex.carrefouruae.feature.loyalty.ui.activity;

import com.cysanex.base.utils.BaseSharedPreferences;

import app.coupons.ShareCouponViewModel;

/**
 * Writes CouponsActivity fields directly, so those fields must stay visible within this package.
 */
public final class CouponsActivityMembersInjector {

    public static void injectPresenter(CouponsActivity instance, ShareCouponViewModel presenter) {
        instance.couponsViewModel = presenter;
    }

    public static void injectImageLoader(CouponsActivity instance, BaseSharedPreferences imageLoaderUtil) {
        instance.sessionHelper = imageLoaderUtil;
    }


}
