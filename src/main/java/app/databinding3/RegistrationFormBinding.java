/*
 * Binds a profile-completion form to a CompleteProfileViewModel. Its one data binding gives three
 * title radio buttons a shared click listener that forwards each click to the view model's
 * onGenderChecked. It also wraps an included progress-bar layout, and invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner all forward to that child. Dirty bits
 * are 0x1 for a change reported by the included binding, 0x2 for a new view model and 0x4 for a
 * full invalidation; executeBindings clears them under the lock before rewiring the listener.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.profile.complete.CompleteProfileViewModel;

import com.jalladex.carrefouruae.R;

public class RegistrationFormBinding extends CheckoutFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(35);
        // The root frame layout in slot 0 includes layout_maf_progress_bar, and that layout's
        // binding is placed in slot 5.
        includedLayouts.setIncludes(0
                , new String[]{"layout_maf_progress_bar"}
                , new int[]{5}
                , new int[]{R.layout.layout_maf_progress_bar});
        viewIdMap = new SparseIntArray();
        // Ids fill slots 4 and 6 to 34; slots 1 to 3 are the three radio buttons, located by
        // binding tags, and slot 5 is the include.
        viewIdMap.put(R.id.error_layout, 4);
        viewIdMap.put(R.id.ll_parent, 6);
        viewIdMap.put(R.id.imageview_right_toolbar, 7);
        viewIdMap.put(R.id.textView, 8);
        viewIdMap.put(R.id.textView_subTitle, 9);
        viewIdMap.put(R.id.genderLinearLayout, 10);
        viewIdMap.put(R.id.text_title, 11);
        viewIdMap.put(R.id.genderRadioGroup, 12);
        viewIdMap.put(R.id.labelTitleValidation, 13);
        viewIdMap.put(R.id.ll_phone, 14);
        viewIdMap.put(R.id.countyFlag, 15);
        viewIdMap.put(R.id.countyCode, 16);
        viewIdMap.put(R.id.mobileEditText, 17);
        viewIdMap.put(R.id.blueLine, 18);
        viewIdMap.put(R.id.labelMobileValidation, 19);
        viewIdMap.put(R.id.phone_label, 20);
        viewIdMap.put(R.id.textView_later, 21);
        viewIdMap.put(R.id.additionalInfoLayout, 22);
        viewIdMap.put(R.id.birthDateEditText, 23);
        viewIdMap.put(R.id.labelDOBValidation, 24);
        viewIdMap.put(R.id.nationalityEditText, 25);
        viewIdMap.put(R.id.labelNationalityValidation, 26);
        viewIdMap.put(R.id.termsandCondition, 27);
        viewIdMap.put(R.id.checkBoxFacebookLogin, 28);
        viewIdMap.put(R.id.textViewShareCondition, 29);
        viewIdMap.put(R.id.save_button, 30);
        viewIdMap.put(R.id.textView_cancel, 31);
        viewIdMap.put(R.id.textView8, 32);
        viewIdMap.put(R.id.terms_and_conditions_label, 33);
        viewIdMap.put(R.id.coordinatelayout_snackbar, 34);
    }

    // views
    private final FrameLayout mboundView0;
    // listeners
    private RegistrationFormBinding.RegistrationClickListener mViewModelOnClickAndroidViewViewOnClickListener;

    private long mDirtyFlags = -1;

    public RegistrationFormBinding(DataBindingComponent bindingComponent, View root) {
        // 35 is the largest slot, 34, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, includedLayouts, viewIdMap));
    }

    private RegistrationFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable slot, which onFieldChange shows is used for the included
        // binding.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[22]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[23]
                , (android.view.View) bindings[18]
                , (android.widget.CheckBox) bindings[28]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[34]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
                , (android.widget.ImageView) bindings[15]
                , (android.view.View) bindings[4]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RadioGroup) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[24]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[26]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[17]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[25]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20]
                , (app.databinding3.IconContainerBinding) bindings[5]
                , (android.widget.RadioButton) bindings[1]
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[30]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[33]
                , (android.widget.RelativeLayout) bindings[27]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[32]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[31]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[21]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[29]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so its rebinds run as part of this binding's
        // passes.
        setContainedBinding(this.includedBinding);
        // After mapping, each radio button's tag is replaced by its own title string from
        // resources. All three share one click listener, so the clicked view passed to that
        // listener is what tells them apart.
        this.radioButtonOne.setTag(radioButtonOne.getResources().getString(R.string.title_tag_mr));
        this.radioButtonTwo.setTag(radioButtonTwo.getResources().getString(R.string.title_tag_mrs));
        this.rbMs.setTag(rbMs.getResources().getString(R.string.title_tag_ms));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 falls inside the 0x6 mask, so the first pass after construction attaches the
            // click listeners if a view model is already set.
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so a full rebind also covers the progress-bar
        // layout.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 367 is accepted; other ids return false.
        if (367 == variableId) {
            setViewModel((CompleteProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(CompleteProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 also falls inside 0x6, so a new view model, or null, rewires the radio
            // buttons on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 belongs to the included binding; its whole-object change sets 0x1, which
                // does not touch the radio listeners.
                return onProgressBarChanged((IconContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onProgressBarChanged(IconContainerBinding LayoutLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared in one lock, so a setViewModel during the pass sets a
            // fresh bit and triggers another rebind.
            mDirtyFlags = 0;
        }
        CompleteProfileViewModel viewModel = this.viewModel;
        RegistrationFormBinding.RegistrationClickListener viewModelOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // The listener object is created once and reused; each pass only changes the view
                // model it points to.
                viewModelOnClickAndroidViewViewOnClickListener = (mViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelOnClickAndroidViewViewOnClickListener = new RegistrationFormBinding.RegistrationClickListener()) : mViewModelOnClickAndroidViewViewOnClickListener;
                // setValue returns null for a null model, but this branch only runs with a
                // non-null one, so the listener itself is kept here.
                viewModelOnClickAndroidViewViewOnClickListener = viewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: after setViewModel(null) the flags are 0x2, viewModel is null, the listener
            // variable stays null, and all three buttons lose their click listener.
            this.radioButtonOne.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.rbMs.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.radioButtonTwo.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
        // The included binding is executed last, even when none of this binding's bits were set.
        executeBindingsOn(includedBinding);
    }

    // Forwards clicks on the title radio buttons to the view model
    public static class RegistrationClickListener implements android.view.View.OnClickListener {
        private CompleteProfileViewModel viewModel;

        /**
         * Returns this for a non-null model and null otherwise, so the caller can pass the result
         * straight to setOnClickListener.
         */
        public RegistrationClickListener setValue(CompleteProfileViewModel viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Uses the model stored by the latest setValue; the buttons hold this listener only
            // while that model is non-null.
            this.viewModel.onGenderChecked(arg0);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // LiveData in the included layout is observed with the same owner as this binding.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
