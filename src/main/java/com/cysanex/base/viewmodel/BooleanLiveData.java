/*
 * Delivers each set value only once. setValue raises a pending flag, and the wrapping observer
 * clears that flag as it forwards the value, so an observer that attaches later does not get the
 * earlier value again. A value set while nobody observes stays pending until the first active
 * observer takes it.
 */
package com.cysanex.base.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

import app.logging.Logger2;

public class BooleanLiveData<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
        if (hasActiveObservers()) {
            Logger2.info("Multiple observers registered but only one will be notified of changes.");
        }

        // Forward a change only once per value set
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                // compareAndSet lets only the first wrapper forward a value when several observers
                // are registered.
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        pending.set(true);
        super.setValue(t);
    }

    /**
     * Null is set and delivered once, like any other value.
     */
    public void clearValue() {
        setValue(null);
    }
}
