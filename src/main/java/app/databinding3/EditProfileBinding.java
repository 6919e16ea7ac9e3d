/*
 * Binds a long form screen: a FrameLayout root kept in rootContainer, an included progress-bar
 * layout whose binding becomes filterState, and many toolbar, input, validation-text and button
 * views handed to the ProfileEditFormBinding parent. No variables are stored. The one observed
 * local field (id 0) is the included binding, whose changes set bit 0x1, while invalidateAll uses
 * bit 0x2. Invalidation, pending checks, the lifecycle owner and each rebind pass are forwarded to
 * filterState, so the included layout stays in step with this one.
 */
package app.databinding3;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import app.databinding3.progress.SnsAddressView;

public class EditProfileBinding extends ProfileEditFormBinding {
private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts is sized to the same 51 slots as the bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(51);
        // The progress-bar layout is included directly under the root (slot 0), and its binding
        // lands in slot 2. That is why sViewsWithIds covers slots 1 and 3 to 50 but not 2.
        sIncludes.setIncludes(0, 
            new String[] {"layout_progress_bar"},
            new int[] {2},
            new int[] {com.cysanex.base.R.layout.layout_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.error_layout, 1);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.app_bar_layout, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.app_toolbar, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.cart_toolbbar_options, 5);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.toolbar_title, 6);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.edit_profile_view, 7);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.linear_layout_profile, 8);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.pb_profile_completion, 9);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.profile_details_label_txt, 10);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.your_profile_note_label_txt, 11);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.layout_gender, 12);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_gender_label, 13);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rg_gender, 14);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rb_mr, 15);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rb_mrs, 16);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rb_ms, 17);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.title_validation_text_view, 18);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_first_name_label, 19);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.first_name_edit_text, 20);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.first_name_validation_text_view, 21);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_last_name_label, 22);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.last_name_edit_text, 23);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.last_name_validation_text_view, 24);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_mobile_number_label, 25);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rlMobileNumber, 26);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.ll_phone_number, 27);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.countyFlag, 28);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.cityPlusDropdownIv, 29);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.countyCode, 30);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.mobileEditText, 31);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line, 32);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_verify_phone_number, 33);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.labelMobileValidation, 34);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.phone_number_validation_text_view, 35);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_email_address_label, 36);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.email_edit_text, 37);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_email_address_cannot_be_changed_label, 38);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.email_validation_text_view, 39);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.layout_dob, 40);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.textview_dob_label, 41);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.edittext_dob, 42);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.date_of_birth_validation_text_view, 43);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.layout_nationality, 44);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.textview_country_label, 45);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.edittext_country, 46);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.country_validation_text_view, 47);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.profile_password_label_txt, 48);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.update_profile_button, 49);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.coordinatelayout_snackbar, 50);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.FrameLayout rootContainer;
    // Bits of pending rebinds, all set until the first bind
    private long mDirtyFlags = -1L;

    public EditProfileBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 51 is the highest slot index plus one, so every index placed by sIncludes and
        // sViewsWithIds fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    private EditProfileBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. The arguments must follow the parent
        // constructor's parameter order, which is why the slot indices jump around (3, 4, 32, 5,
        // 29 and so on).
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[50]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[47]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[30]
            , (android.widget.ImageView) bindings[28]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[43]
            , (android.widget.ScrollView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[46]
            , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[42]
            , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[37]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[39]
            , (android.view.View) bindings[1]
            , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[20]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[21]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[34]
            , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[23]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[27]
            , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[31]
            , (com.jalladex.carrefouruae.feature.more.profile.view.activity.view.MafCompletionProgressBar) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[35]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[48]
            , (SnsAddressView) bindings[2]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[14]
            , (android.widget.RelativeLayout) bindings[26]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[45]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[41]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[18]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[38]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[36]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[22]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[25]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[33]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[49]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
            );
        // Slot 0 is the root view itself; it is not passed to the parent and is kept here just to
        // clear its tag.
        this.rootContainer = (android.widget.FrameLayout) bindings[0];
        // Clearing the tag before setRootTag leaves the root tagged with this binding rather than
        // with the marker mapBindings matched.
        this.rootContainer.setTag(null);
        // Makes filterState route its rebind requests through this binding instead of scheduling
        // its own.
        setContainedBinding(this.filterState);
        setRootTag(root);
        // Called last, so the included binding set up just above is invalidated along with this
        // one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; 0x1 is reserved for changes reported by the included
                // binding.
                mDirtyFlags = 0x2L;
        }
        // The included binding must also be invalidated, because executeBindings re-runs it and
        // hasPendingBindings checks it.
        filterState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, since this binding's executeBindings
        // drives it.
        if (filterState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the included layout observe LiveData tied to the same
        // lifecycle.
        filterState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored; the method returns true whatever id is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included progress-bar binding, is handled; any other id returns
        // false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                // The observed object is cast to SnsAddressView, the same type that filterState
                // was built from in slot 2.
                return onChangeProgressBarBinding((SnsAddressView) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProgressBarBinding(SnsAddressView ProgressBarBinding, int fieldId) {
        // fieldId 0 signals that the child changed as a whole; specific property ids fall through
        // and report no change.
        switch (fieldId) {
            // 0 stands for a change of any property
            case 0: {
                synchronized(this) {
                        // Bit 0x1 records the child change, and returning true makes the framework
                        // schedule a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are cleared under the lock before any work, so a change arriving during the pass
        // sets a fresh bit and triggers another rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This layout binds nothing of its own, so the pass only flushes the included binding.
        executeBindingsOn(filterState);
    }
}
