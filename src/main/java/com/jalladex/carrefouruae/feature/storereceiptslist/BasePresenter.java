package com.jalladex.carrefouruae.feature.storereceiptslist;

/**
 * @param <T> View On which the presenter operate to update the view
 */
public class BasePresenter<T extends MvpView> implements MvpPresenter<T> {

    private T view;


    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }


    /**
     * Returns null after detachView or before attachView, so callers must check it before use.
     */
    public T getView(){
        return this.view;
    }


}
