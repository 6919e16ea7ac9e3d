/*
 * Welcome screen view for the pay flow, inflated from its binding at construction. initView wires
 * two buttons: one closes the hosting activity, and the other opens the create-PIN screen and then
 * closes it, so going back from there does not return here. The view acts as its own lifecycle
 * owner by borrowing the host activity's lifecycle.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.MvvmFrameView;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.updatepin.CreatePinActivity;

import app.titanium.databinding.WelcomeBinding;

public class CPayWelcomeView extends MvvmFrameView<WelcomeBinding> implements LifecycleOwner {

    public CPayWelcomeView(Context context) {
        super(context, WelcomeBinding.inflate(LayoutInflater.from(context)));
    }

    public static String defaultText = "";

    @Override
    protected void setUpViews() {
        // Injects this view's own members from the application component holder.
        appinjection.TitaniumComponentHolder.getComponent().injectWelcome(this);
    }

    @Override
    protected void initView() {
        super.initView();
        bindClickListeners();
    }

    private void bindClickListeners() {
        binding.setupLaterButton.setOnClickListener(v -> onCancelClicked(v));
        binding.continueButton.setOnClickListener(v -> onCreatePinClicked(v));
    }

    @Override
    public Lifecycle getLifecycle() {
        // The cast requires the view's context to be a BaseActivity, and any other context throws
        // ClassCastException.
        return ((BaseActivity) context).getLifecycle();
    }

    @Override
    protected View getView() {
        return rootView;
    }

    private void onCancelClicked(View v) {
        getBaseActivityContext().finish();
    }

    private void onCreatePinClicked(View v) {
        context.startActivity(CreatePinActivity.createIntent(context));
        getBaseActivityContext().finish();
    }

}
