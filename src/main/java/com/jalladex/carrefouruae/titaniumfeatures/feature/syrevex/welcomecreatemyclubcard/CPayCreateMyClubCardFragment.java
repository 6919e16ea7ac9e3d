/*
 * MVVM fragment that gets its view from the club card Dagger component. The component is built
 * with the application component as a dependency and a module bound to this fragment, and the
 * injected view's root becomes the fragment's layout.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm.MvvmFragment;

import javax.inject.Inject;

import app.clubcard.injection.ClubCardModule;
import app.clubcard.injection.DaggerClubCardComponent;

public class CPayCreateMyClubCardFragment extends MvvmFragment {

    @Inject
    CPayCreateMyClubCardView view;

    public static CPayCreateMyClubCardFragment newInstance() {
        return new CPayCreateMyClubCardFragment();
    }

    @Override
    protected void injectDependencies() {
        DaggerClubCardComponent.builder()
                .dependencies(getApplicationComponent())
                .clubCardModule(new ClubCardModule(this))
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
