package com.jalladex.carrefouruae.feature.storereceiptslist;

/**
 * @param <T> View on which the presenter will operate */
public interface MvpPresenter<T extends MvpView> {

    /**
     * Binds the view the presenter updates; detachView releases it again.
     */
    void attachView(T view);
    void detachView();
}
