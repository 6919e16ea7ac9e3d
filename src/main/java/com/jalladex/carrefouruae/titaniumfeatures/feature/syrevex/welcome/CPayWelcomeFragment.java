/*
 * MVVM fragment for the pay welcome screen. It builds its Dagger component from the application
 * component and a module bound to itself, receives its view through field injection, and uses that
 * view's root as its layout.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.MvvmFragment;

import javax.inject.Inject;

import welcomeinjection.CPayWelcomeModule;
import welcomeinjection.DaggerCPayWelcomeComponent;

public class CPayWelcomeFragment extends MvvmFragment {
    @Inject
    CPayWelcomeView view;

    public static CPayWelcomeFragment newInstance() {
        return new CPayWelcomeFragment();
    }

    @Override
    protected void injectDependencies() {
        DaggerCPayWelcomeComponent.builder()
                .applicationComponent(getApplicationComponent())
                .cPayWelcomeModule(new CPayWelcomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container) {
        // Uses the root that was inflated in the view's constructor, so the given inflater and
        // container are not used.
        return view.getView();
    }
}
