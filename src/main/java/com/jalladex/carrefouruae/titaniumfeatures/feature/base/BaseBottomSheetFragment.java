/*
 * Base bottom sheet that ties a presenter to its view lifecycle and reports the screen to
 * analytics. onCreate reports the runtime subclass name to NewRelicHelper and then calls
 * setupFragment. onCreateView first builds the view through bindView, then asks createPresenter
 * for a presenter using the host activity and attaches this sheet to it when one is returned.
 * onDetach detaches that presenter again. Progress and error callbacks are left empty.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cysanex.base.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import analytics.NewRelicHelper;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment
        implements BaseView {
    private static final String TAG = BaseActivity.class.getSimpleName();
    private ProgressDialog progressDialog;

    protected Presenter presenter;

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passing getTheme() here makes the dialog use the sheet style that subclasses may
        // override.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getClass() gives the concrete subclass, so each sheet is reported under its own name.
        NewRelicHelper.Companion.trackScreen(getClass().getSimpleName());
        // Runs before onCreateView, so setupFragment cannot yet reach views created by bindView.
        setupFragment();

    }

    protected abstract void setupFragment();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = bindView(inflater, container);
        // Created after bindView, so the view hierarchy already exists when the presenter is
        // attached; a null result leaves the sheet without a presenter.
        presenter = createPresenter(getActivity());
        if (presenter != null) {
            //noinspection unchecked
            presenter.attach(this);
        }
        return view;
    }

    protected abstract View bindView(@NonNull LayoutInflater inflater, @Nullable final ViewGroup container);

    protected abstract Presenter createPresenter(Context context);

    /**
     * Sheets show progress and errors in their own views; nothing is shown here.
     */
    @Override
    public void onProgress(int loadingOrDismissCode) {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            // Detaching here lets the presenter drop its reference to this sheet once it leaves
            // the activity.
            presenter.detach();
        }
    }

}
