package com.cysanex.base.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.analytics4.ComponentBinder;

/**
 * A bottom sheet whose content is the bound layout of {@link #getLayout()}; subclasses set up its
 * views in {@link #initiView()}, once the view exists.
 */
public abstract class DataBindingBottomSheetFragment extends BottomSheetDialogFragment {

    private ViewDataBinding binding;

    /** The bound layout; null before onCreateView. */
    protected ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding rootBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        binding = new ComponentBinder<>(this, rootBinding).getBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initiView();
    }

    public abstract void initiView();

    public abstract int getLayout();
}
