/*
 * Create club card view, inflated from its binding at construction. It needs no injection, so
 * setUpViews is empty. initView wires only the set-up-later button, which closes the hosting
 * activity.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.MvvmFrameView;

import app.titanium.databinding.CreateMyClubCardBinding;

public class CPayCreateMyClubCardView extends MvvmFrameView<CreateMyClubCardBinding> {

    public CPayCreateMyClubCardView(Context context) {
        super(context, CreateMyClubCardBinding.inflate(LayoutInflater.from(context)));
    }

    @Override
    protected void setUpViews() {
    }

    @Override
    protected void initView() {
        super.initView();
        bindClickListeners();
    }

    @Override
    protected View getView() {
        return rootView;
    }

    private void bindClickListeners() {
        binding.setupLaterButton.setOnClickListener(this::onBackClicked);
    }

    /**
     * The cast requires the view's context to be a BaseActivity, and any other context throws
     * ClassCastException.
     */
    private void onBackClicked(View v) {
        ((BaseActivity) context).finish();
    }

}
