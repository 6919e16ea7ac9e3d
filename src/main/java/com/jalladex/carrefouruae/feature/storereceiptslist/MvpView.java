package com.jalladex.carrefouruae.feature.storereceiptslist;

/**
 * MvpView is base interface for views
 * getting common functionality like showing error in case of failing
 * any request.*/
public interface MvpView {

    /**
     * Called with a message to show when a request fails.
     */
    void onError(String errorMessage);
}
