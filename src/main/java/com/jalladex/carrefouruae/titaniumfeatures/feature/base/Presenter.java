/*
 * Contract for a presenter that is attached to a BaseView and later detached from it.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base;

public interface Presenter<T extends BaseView> {
    void detach();

    void attach(T view);
}
