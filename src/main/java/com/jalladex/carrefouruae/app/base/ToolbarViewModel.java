package com.jalladex.carrefouruae.app.base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The toolbar's state changes a screen follows (its primary, secondary and tertiary parts); each
 * change makes the screen refresh its toolbar.
 */
public class ToolbarViewModel extends ViewModel {

    private final MutableLiveData<Boolean> primaryStateChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> secondaryStateChanged = new MutableLiveData<>();
    private final MutableLiveData<Boolean> tertiaryStateChanged = new MutableLiveData<>();

    public LiveData<Boolean> getPrimaryStateChanged() {
        return primaryStateChanged;
    }

    public LiveData<Boolean> getSecondaryStateChanged() {
        return secondaryStateChanged;
    }

    public LiveData<Boolean> getTertiaryStateChanged() {
        return tertiaryStateChanged;
    }
}
