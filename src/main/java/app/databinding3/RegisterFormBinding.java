/*
 * Two-way binds the registration form to a RegistrationViewModel2 held in user. setUser sets dirty
 * bit 1 (value 2) and invalidateAll sets bit 2 (value 4). Either makes executeBindings copy every
 * field of the model into its view and give the three title radios a shared click listener. A full
 * rebind also attaches inverse listeners that copy each edit back into the model, together with
 * the email and password validation rules. Bit 0 comes from the included progress layout and only
 * makes the pass run, which ends by executing that included binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.tips.TipError;
import com.google.android.material.imageview.ShapeableImageView;
import registration.RegistrationViewModel2;

public class RegisterFormBinding extends RegistrationFormBinding2 {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Created lazily in executeBindings and reused across passes; it holds whichever model was
     * bound last.
     */
    private ClickListener clickListener;
    private InverseBindingListener birthDateWatcher;
    private InverseBindingListener mobileTextWatcher;
    private InverseBindingListener termsCheckedListener;
    private final FrameLayout mboundView0;
    private InverseBindingListener firstNameWatcher;
    private InverseBindingListener emailWatcher;
    private InverseBindingListener lastNameWatcher;
    private InverseBindingListener marketingCheckedListener;
    private InverseBindingListener nationalityWatcher;
    private InverseBindingListener passwordWatcher;
    private InverseBindingListener newsletterCheckedListener;
    /**
     * Bit 0 means the included progress layout changed, bit 1 that user was replaced, and bit 2 a
     * full rebind.
     */
    private long mDirtyFlags;

    public RegisterFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 41 slots: slot 0 is the root frame, slots 1 to 13 are bound views
        // without ids, slot 14 is the included progress layout, and slots 15 to 40 are the views
        // listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }

    static {
        sIncludes = new IncludedLayouts(41);
        // The progress layout is included at the root (slot 0), and its binding lands in slot 14.
        sIncludes.setIncludes(0, new String[]{"layout_maf_progress_bar"}, new int[]{14}, new int[]{R.layout.layout_maf_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.register_button, 15);
        sViewsWithIds.put(R.id.termsandCondition, 16);
        sViewsWithIds.put(R.id.textViewShareCondition, 17);
        sViewsWithIds.put(R.id.genderLinearLayout, 18);
        sViewsWithIds.put(R.id.genderRadioGroup, 19);
        sViewsWithIds.put(R.id.labelTitleValidation, 20);
        sViewsWithIds.put(R.id.additionalInfoLayout, 21);
        sViewsWithIds.put(R.id.labelDOBValidation, 22);
        sViewsWithIds.put(R.id.nationalityEditText, 23);
        sViewsWithIds.put(R.id.labelNationalityValidation, 24);
        sViewsWithIds.put(R.id.terms_condition_layout, 25);
        sViewsWithIds.put(R.id.old_terms_condition, 26);
        sViewsWithIds.put(R.id.textView8, 27);
        sViewsWithIds.put(R.id.terms_and_conditions_label, 28);
        sViewsWithIds.put(R.id.marketing_communication, 29);
        sViewsWithIds.put(R.id.marketing_communication_text, 30);
        sViewsWithIds.put(R.id.term_privacy_policy, 31);
        sViewsWithIds.put(R.id.terms_and_policy_label, 32);
        sViewsWithIds.put(R.id.mobileEditTextlayout, 33);
        sViewsWithIds.put(R.id.countyFlag, 34);
        sViewsWithIds.put(R.id.guest_flag_view, 35);
        sViewsWithIds.put(R.id.cityplust_dropdown_iv, 36);
        sViewsWithIds.put(R.id.blue_line, 37);
        sViewsWithIds.put(R.id.labelMobileValidation, 38);
        sViewsWithIds.put(R.id.textView, 39);
        sViewsWithIds.put(R.id.tipError, 40);
    }

    private RegisterFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 1 passed to super reserves local field 0 for the included progress layout, which
        // onFieldChange watches.
        super(bindingComponent, root, 1, (LinearLayout) bindings[21], (EdittextValidation) bindings[5], (LinearLayout) bindings[37], (CheckBox) bindings[1], (ImageView) bindings[36], (MafTextView) bindings[8], (ImageView) bindings[34], (EdittextValidation) bindings[10], (EdittextValidation) bindings[11], (LinearLayout) bindings[18], (RadioGroup) bindings[19], (ShapeableImageView) bindings[35], (MafTextView) bindings[22], (MafTextView) bindings[38], (MafTextView) bindings[24], (MafTextView) bindings[20], (EdittextValidation) bindings[12], (LinearLayout) bindings[29], (CheckBox) bindings[6], (MafTextView) bindings[30], (EdittextValidation) bindings[9], (RelativeLayout) bindings[33], (EdittextValidation) bindings[23], (LinearLayout) bindings[26], (PasswordEdittext) bindings[13], (IconContainerBinding) bindings[14], (RadioButton) bindings[2], (RadioButton) bindings[3], (RadioButton) bindings[4], (MafButton) bindings[15], (LinearLayout) bindings[31], (MafTextView) bindings[28], (MafTextView) bindings[32], (CheckBox) bindings[7], (FrameLayout) bindings[25], (RelativeLayout) bindings[16], (MafTextView) bindings[39], (MafTextView) bindings[27], (MafTextView) bindings[17], (TipError) bindings[40]);
        // Each text listener reads the same view that executeBindings fills from the matching
        // getter: dateOfBirthInput with date of birth, emailEditText with username, firstNameInput with
        // first name, lastNameInput with last name, mobileEditText with nationality code and
        // passwordEdit with password. The value is dropped while no view model is set.
        this.birthDateWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs only after being attached during a full rebind; user is read at call time,
                // so the text always goes to the most recently set model.
                String dateOfBirthreadText = EdittextValidation.readText(RegisterFormBinding.this.dateOfBirthInput);
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setDateOfBirth(dateOfBirthreadText);
                }

            }
        };
        // Checkbox pairs follow the same rule: termsCheckbox with share enabled,
        // marketingCommunicationCheckbox with marketing consent and termsPrivacyPolicyCheckbox with newsletter opt-in.
        // countryCodeText carries the phone number.
        this.termsCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The listener runs after the click, so isChecked reports the new state.
                boolean checked = RegisterFormBinding.this.termsCheckbox.isChecked();
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                // A null user drops the change, while the box itself still shows the new state.
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setShareEnabled(checked);
                }

            }
        };
        this.mobileTextWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // This view uses the standard text adapter in both directions instead of
                // EdittextValidation.
                String dateOfBirthGet = TextViewBindingAdapter.getTextString(RegisterFormBinding.this.countryCodeText);
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setPhoneNumber(dateOfBirthGet);
                }

            }
        };
        this.emailWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The same full-rebind block that attaches this watcher also gives emailEditText
                // its validation rule.
                String dateOfBirthreadText = EdittextValidation.readText(RegisterFormBinding.this.emailEditText);
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setUsername(dateOfBirthreadText);
                }

            }
        };
        this.firstNameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String dateOfBirthreadText = EdittextValidation.readText(RegisterFormBinding.this.firstNameInput);
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setFirstName(dateOfBirthreadText);
                }

            }
        };
        this.lastNameWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String dateOfBirthreadText = EdittextValidation.readText(RegisterFormBinding.this.lastNameInput);
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setLastName(dateOfBirthreadText);
                }

            }
        };
        this.marketingCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = RegisterFormBinding.this.marketingCommunicationCheckbox.isChecked();
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setMarketingConsent(checked);
                }

            }
        };
        this.nationalityWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                String dateOfBirthreadText = EdittextValidation.readText(RegisterFormBinding.this.mobileEditText);
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setNationalityCode(dateOfBirthreadText);
                }

            }
        };
        this.passwordWatcher = new InverseBindingListener() {
            @Override
            public void onChange() {
                // The text is copied to the model as typed; the validation rule assigned to
                // passwordEdit is separate from this copy.
                String dateOfBirthreadText = EdittextValidation.readText(RegisterFormBinding.this.passwordEdit);
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setPassword(dateOfBirthreadText);
                }

            }
        };
        this.newsletterCheckedListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = RegisterFormBinding.this.termsPrivacyPolicyCheckbox.isChecked();
                RegistrationViewModel2 userJavadocGetter = RegisterFormBinding.this.user;
                if ((userJavadocGetter != null)) {
                    userJavadocGetter.setNewsletterOptIn(checked);
                }

            }
        };
        // -1 marks everything dirty until invalidateAll below replaces it with the full-rebind
        // bit.
        this.mDirtyFlags = -1;
        this.dateOfBirthInput.setTag((Object) null);
        this.termsCheckbox.setTag((Object) null);
        this.countryCodeText.setTag((Object) null);
        this.emailEditText.setTag((Object) null);
        this.firstNameInput.setTag((Object) null);
        this.lastNameInput.setTag((Object) null);
        this.marketingCommunicationCheckbox.setTag((Object) null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mobileEditText.setTag((Object) null);
        this.passwordEdit.setTag((Object) null);
        // Registering the progress layout binding routes its changes to onFieldChange.
        this.setContainedBinding(this.includedContainer);
        // The three title radios keep string tags instead of null, and the click listener passes
        // the clicked radio, tag included, to the model.
        this.maleRadio.setTag(this.maleRadio.getResources().getString(R.string.title_tag_mr));
        this.femaleRadio.setTag(this.femaleRadio.getResources().getString(R.string.title_tag_mrs));
        this.rbMs.setTag(this.rbMs.getResources().getString(R.string.title_tag_ms));
        this.termsPrivacyPolicyCheckbox.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }

        // Pending work in the progress layout counts as pending here too.
        if (this.includedContainer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 4 is the full-rebind bit, so the next pass writes all values and attaches all
            // listeners; the included layout is invalidated along with it.
            this.mDirtyFlags = 4L;
        }

        this.includedContainer.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeLoadingState((IconContainerBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(IconContainerBinding LoadingState, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets bit 0, which no mask in executeBindings tests, so it only causes a
            // pass that re-executes the included binding; other ids return false and schedule
            // nothing.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        switch (variableId) {
            // Only this id is accepted; any other leaves variableSet false so the caller knows the
            // variable is not part of this layout.
            case 367:
                this.setUser((RegistrationViewModel2) variable);
                variableSet = true;
                return variableSet;
            default:
                return variableSet;
        }
    }

    @Override
    public void setUser(@Nullable RegistrationViewModel2 user) {
        // The field is set before the bit, so both the inverse listeners and the next pass see the
        // new model.
        this.user = user;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        // notifyPropertyChanged tells observers of this binding about the new user, and
        // requestRebind schedules the pass that reads it.
        this.notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are taken and cleared under one lock, so a change made while the pass runs
            // schedules another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        RegistrationViewModel2 userGet = this.user;
        Boolean userGetMarketingConsent = null;
        String userGetDateOfBirth = null;
        boolean userGetNewsletterOptIn = false;
        String userGetPhoneNumber = null;
        String userGetUsername = null;
        String userGetPassword = null;
        String userGetLastName = null;
        boolean javaLangBooleanUserGetMarketingConsent = false;
        String userGetFirstName = null;
        ClickListener clickListenerJavadocGetter = null;
        String userGetNationalityCode = null;
        boolean userGetShareEnabled = false;
        if ((dirtyFlags & 6L) != 0L) {
            // With no model every value stays null or false and the click listener stays null, so
            // a null user empties the fields, unchecks the boxes and removes the radio click
            // handlers.
            if (userGet != null) {
                userGetMarketingConsent = userGet.getMarketingConsent();
                userGetNewsletterOptIn = userGet.isNewsletterOptIn();
                userGetDateOfBirth = userGet.getDateOfBirth();
                userGetPhoneNumber = userGet.getPhoneNumber();
                userGetUsername = userGet.getUsername();
                userGetPassword = userGet.getPassword();
                userGetLastName = userGet.getLastName();
                userGetFirstName = userGet.getFirstName();
                // The listener is created once and then reused; bindViewModel points it at the
                // current model on each pass.
                ClickListener clickListener = this.clickListener;
                if ((clickListener == null)) {
                    clickListener = new ClickListener();
                    this.clickListener = clickListener;
                }

                clickListenerJavadocGetter = clickListener.bindViewModel(userGet);
                userGetNationalityCode = userGet.getNationalityCode();
                userGetShareEnabled = userGet.getShareEnabled();
            }

            // safeUnbox maps a null consent to false before it reaches the checkbox.
            javaLangBooleanUserGetMarketingConsent = ViewDataBinding.safeUnbox(userGetMarketingConsent);
        }

        if ((dirtyFlags & 6L) != 0L) {
            // In a full rebind these writes run before the listeners in the next block are
            // attached, so on the first pass the initial values are not echoed back into the
            // model.
            EdittextValidation.writeText(this.dateOfBirthInput, userGetDateOfBirth);
            CompoundButtonBindingAdapter.setChecked(this.termsCheckbox, userGetShareEnabled);
            TextViewBindingAdapter.setText(this.countryCodeText, userGetPhoneNumber);
            EdittextValidation.writeText(this.emailEditText, userGetUsername);
            EdittextValidation.writeText(this.firstNameInput, userGetFirstName);
            EdittextValidation.writeText(this.lastNameInput, userGetLastName);
            CompoundButtonBindingAdapter.setChecked(this.marketingCommunicationCheckbox, javaLangBooleanUserGetMarketingConsent);
            EdittextValidation.writeText(this.mobileEditText, userGetNationalityCode);
            EdittextValidation.writeText(this.passwordEdit, userGetPassword);
            // All three radios share one listener, which forwards the clicked view to
            // onGenderSelected.
            this.maleRadio.setOnClickListener(clickListenerJavadocGetter);
            this.femaleRadio.setOnClickListener(clickListenerJavadocGetter);
            this.rbMs.setOnClickListener(clickListenerJavadocGetter);
            CompoundButtonBindingAdapter.setChecked(this.termsPrivacyPolicyCheckbox, userGetNewsletterOptIn);
        }

        // Listeners and validation rules are attached only on a full rebind
        if ((dirtyFlags & 4L) != 0L) {
            // Keeping these attachments out of the value block means a setUser call alone never
            // attaches them again.
            EdittextValidation.addTextWatcher(this.dateOfBirthInput, this.birthDateWatcher);
            CompoundButtonBindingAdapter.setListeners(this.termsCheckbox, null, this.termsCheckedListener);
            TextViewBindingAdapter.setTextWatcher(this.countryCodeText, null, null, null, this.mobileTextWatcher);
            EdittextValidation.addTextWatcher(this.emailEditText, this.emailWatcher);
            // The pattern wants a local part that starts with letters or digits and may continue
            // with groups joined by a dot, underscore, plus or hyphen, then an at sign, one or
            // more labels of letters, digits or hyphens each ending in a dot, and a final part of
            // 2 to 8 letters.
            EdittextValidation.assignValidationRule(this.emailEditText, "^(([a-zA-Z0-9]+(((\\.)|(\\_)|(\\+)|(\\-))[a-zA-Z0-9+_-]+|([a-zA-Z0-9]+[_\\-+]))*))@(([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,8})$");
            EdittextValidation.addTextWatcher(this.firstNameInput, this.firstNameWatcher);
            EdittextValidation.addTextWatcher(this.lastNameInput, this.lastNameWatcher);
            CompoundButtonBindingAdapter.setListeners(this.marketingCommunicationCheckbox, null, this.marketingCheckedListener);
            EdittextValidation.addTextWatcher(this.mobileEditText, this.nationalityWatcher);
            EdittextValidation.addTextWatcher(this.passwordEdit, this.passwordWatcher);
            // Accepted passwords need an uppercase letter, a digit, a lowercase letter and at
            // least 8 characters; for example Abcdefg1 passes and abcdefg1 fails for lacking an
            // uppercase letter.
            EdittextValidation.assignValidationRule(this.passwordEdit, "^(?=.*[A-Z])(?=.*[0-9])(?=.*[a-z]).{8,}$");
            CompoundButtonBindingAdapter.setListeners(this.termsPrivacyPolicyCheckbox, null, this.newsletterCheckedListener);
        }

        // This runs last so the progress layout's pending changes, including those behind bit 0,
        // are applied in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedContainer);
    }

    public static class ClickListener implements View.OnClickListener {
        private RegistrationViewModel2 viewModel;

        /**
         * Returning null for a null model lets executeBindings clear the radios' click handlers
         * instead of installing one with no model.
         */
        public ClickListener bindViewModel(RegistrationViewModel2 viewModel) {
            this.viewModel = viewModel;
            return (viewModel == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Reached only through radios that got this listener from bindViewModel with a
            // non-null model.
            this.viewModel.onGenderSelected(view);
        }
    }
}
