package com.jalladex.carrefouruae.titaniumfeatures.feature.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Base of the pay fragments with a presenter: dependencies are injected in onCreate, the view comes
 * from bindView, and the presenter from providePresenter is attached to this fragment once the view
 * exists.
 */
public abstract class PresenterFragment extends Fragment implements BaseView {

    protected Presenter attachedPresenter;

    protected abstract void injectDependencies();

    protected abstract Presenter providePresenter(Context context);

    protected abstract View bindView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = bindView(inflater, container);
        attachedPresenter = providePresenter(getActivity());
        if (attachedPresenter != null) {
            //noinspection unchecked
            attachedPresenter.attach(this);
        }
        return view;
    }

    /**
     * Screens show progress in their own views; nothing is shown here.
     */
    @Override
    public void onProgress(int loadingOrDismissCode) {
    }

    /**
     * Screens show errors in their own views; nothing is shown here.
     */
    @Override
    public void onError(String message) {
    }
}
