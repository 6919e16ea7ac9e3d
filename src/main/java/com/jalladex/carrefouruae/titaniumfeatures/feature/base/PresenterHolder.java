/*
 * Holds the attached view in a single field. attach stores the view and detach clears it, so
 * getPresenter returns null after detach.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base;

public class PresenterHolder<T extends BaseView> implements Presenter<T> {

    private T presenter;

    @Override
    public void detach() {
        presenter = null;
    }

    @Override
    public void attach(T view) {
        presenter = view;
    }

    public T getPresenter() {
        return presenter;
    }
}
