package com.jalladex.carrefouruae.feature.storereceiptslist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the store receipts MVP fragments: injects the subclass's members when created, attaches
 * the presenter createPresenter returns to this view while the view exists, and shows a failed
 * request's message.
 */
public abstract class BaseFragment extends Fragment implements MvpView {

    protected MvpPresenter basePresenter;

    protected abstract void injectDependencies();

    /**
     * Reads the fragment's arguments before its members are injected; the detail screen builds
     * its graph from the receipt it reads here.
     */
    protected void readArguments() {
    }

    protected abstract MvpPresenter createPresenter(Context context);

    protected abstract View bindView(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        injectDependencies();
    }

    @Nullable
    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        basePresenter = createPresenter(requireContext());
        if (basePresenter != null) {
            basePresenter.attachView(this);
        }
        return bindView(inflater, container);
    }

    @Override
    public void onDestroyView() {
        if (basePresenter != null) {
            basePresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onError(String errorMessage) {
        Context context = getContext();
        if (context != null && errorMessage != null) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show();
        }
    }
}
