/*
 * Base fragment for screens with a loading overlay. onCreateView inflates getLayout() with data
 * binding, passes the binding through ComponentBinder and stores the result in binding;
 * onViewCreated then calls initiView(). onCreate names the interaction for NewRelicHelper, and
 * subclasses get a CompositeDisposable for RxJava subscriptions.
 */
package com.cysanex.base.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics4.ComponentBinder;

import analytics.NewRelicHelper;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.cysanex.base.utils.ImageLoader;

public abstract class LoadingBindingFragment<B extends ViewDataBinding> extends BaseFragment {

    protected B binding;
    private RotateAnimation rotateInnerImage, rotateOuterImage;
    /**
     * Created with the fragment, so subclasses can add RxJava subscriptions to it at any time and
     * dispose of them together.
     */
    protected CompositeDisposable disposable = new CompositeDisposable();


    /**
     * Builds one full turn around the view's own centre (pivot at 0.5 of width and height),
     * repeating forever at constant speed, one turn per 3000 ms.
     */
    private RotateAnimation setRotateAnimation() {
        RotateAnimation rotation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotation.setRepeatCount(RotateAnimation.INFINITE);
        rotation.setDuration(3000);
        rotation.setInterpolator(new LinearInterpolator());
        return rotation;
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container) {
        // Valid only after onCreateView has assigned binding; called earlier it throws
        // NullPointerException.
        return binding.getRoot();
    }

    /**
     * Makes the overlay visible, starts the loader image in the given ImageView and raises the
     * overlay above its siblings.
     */
    protected void showProgressBar(ImageView loader, View layout) {
        layout.setVisibility(View.VISIBLE);
        ImageLoader.loadMafLoader(getContext(), loader);
        layout.bringToFront();
    }

    protected void hideProgressBar(View layout) {
        layout.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the concrete subclass's simple name, so each screen fragment reports under its own
        // name once per creation.
        NewRelicHelper.Companion.setInteraction(getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding rootBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        // The unchecked cast assumes getLayout() names a layout whose generated binding is B;
        // otherwise a ClassCastException appears later where B is used.
        ComponentBinder<B> contentBinder = new ComponentBinder<>(this, (B) rootBinding);
        this.binding = contentBinder.getBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so binding is already set when initiView() uses it.
        initiView();
    }

    public abstract void initiView();

    public abstract int getLayout();
}
