/*
 * Base fragment that injects dependencies in onCreate, after super.onCreate, and returns the view
 * from bindView as its content view. Subclasses reach the component through
 * getApplicationComponent.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.injection5.AppComponent;
import appinjection.TitaniumComponentHolder;

/**
 * Base of the pay fragments whose content is an injected view: dependencies are injected in
 * onCreate, and bindView gives the fragment's view.
 */
public abstract class MvvmFragment extends Fragment {

    protected abstract void injectDependencies();

    protected abstract View bindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    protected AppComponent getApplicationComponent() {
        return TitaniumComponentHolder.getComponent();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, before onCreateView, so injected fields are already set when
        // bindView builds the view.
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container is passed for layout parameters; bindView decides how the view is
        // inflated, and a null return leaves the fragment without a view.
        return bindView(inflater, container);
    }
}
