package com.cysanex.base.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment whose view comes from {@link #bindView}.
 */
public abstract class BaseFragment extends Fragment {

    public static final String TAG = "BaseFragment";

    /** Creates the fragment's view; the container may be null when the fragment has none. */
    protected abstract View bindView(LayoutInflater inflater, ViewGroup container);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return bindView(inflater, container);
    }

    /** The arguments the fragment was opened with, or null. */
    @Nullable
    public Bundle getFragmentArguments() {
        return getArguments();
    }
}
