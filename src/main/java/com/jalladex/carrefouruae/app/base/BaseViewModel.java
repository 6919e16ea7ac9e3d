/*
 * Shared base for view models. It holds single-delivery events for a text payload and for the
 * loading, refreshing, error, empty and overlay flags, which subclasses post and screens observe.
 * It also holds one CompositeDisposable for subscriptions, which is disposed when the view model
 * is cleared.
 */
package com.jalladex.carrefouruae.app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.deeplink.LazyText;

import com.cysanex.base.viewmodel.SingleLiveEvent2;

public class BaseViewModel extends ViewModel {

    protected final SingleLiveEvent2<LazyText> dataState = new SingleLiveEvent2<>();
    protected final SingleLiveEvent2<Boolean> loadingState = new SingleLiveEvent2<>();
    protected final SingleLiveEvent2<Boolean> refreshingState = new SingleLiveEvent2<>();
    protected final SingleLiveEvent2<Boolean> errorVisibleState = new SingleLiveEvent2<>();
    protected final SingleLiveEvent2<Boolean> emptyState = new SingleLiveEvent2<>();
    protected final SingleLiveEvent2<Boolean> overlayVisibleState = new SingleLiveEvent2<>();

    /**
     * Subclasses add their Rx subscriptions here. Once onCleared has disposed the container,
     * anything added later is disposed at once.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /** Whether the screen shows an overlay (a sheet over its content). */
    public void setOverlayVisible(boolean visible) {
        overlayVisibleState.setValue(visible);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Ends every subscription still held, so no callback reaches the view model after it is
        // cleared.
        disposables.dispose();
    }

}
