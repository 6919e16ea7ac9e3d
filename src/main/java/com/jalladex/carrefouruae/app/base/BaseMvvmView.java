/*
 * Base for custom views that wrap a data binding and follow the hosting activity's lifecycle. The
 * two-argument constructor stores the activity, the binding and the binding's root. It then calls
 * injectDependencies and onSetup, and finally registers the view as an observer. From then on each
 * ON_RESUME of the activity reaches onScreenResume through onResume. Lifecycle ownership is
 * borrowed from the activity, which must be a BaseActivity.
 */
package com.jalladex.carrefouruae.app.base;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseMvvmView<B extends ViewDataBinding> extends FrameLayout implements LifecycleOwner, LifecycleObserver {

    protected Activity activity;

    protected B binding;

    protected View rootView;

    protected void onScreenResume() {}

    protected BaseActivity getBaseActivityContext() {
        // Precondition: the activity must be a BaseActivity, or the cast throws
        // ClassCastException.
        return (BaseActivity) activity;
    }

    @Override
    public Lifecycle getLifecycle() {
        return getBaseActivityContext().getLifecycle();
    }

    /**
     * Reached only through the observer registered in the constructor; subclasses hook in by
     * overriding onScreenResume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        onScreenResume();
    }

    public abstract View getView();

    protected BaseMvvmView() {
        super(null);
    }

    /**
     * Injects the view, then sets it up (both inside this constructor, so subclass field
     * initializers run after them) and follows the activity's resume.
     */
    protected BaseMvvmView(Activity activity, B binding) {
        super(activity);
        this.activity = activity;
        this.binding = binding;
        this.rootView = binding.getRoot();
        injectDependencies();
        onSetup();
        // Added last, after onSetup, so the first resume callback never arrives before the view is
        // set up.
        getLifecycle().addObserver(this);
    }

    protected abstract void injectDependencies();

    protected abstract void onSetup();
}
