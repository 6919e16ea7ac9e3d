/*
 * Two-way binds a contact form to a ContactUsViewModel. executeBindings copies the country code,
 * phone number, topic title and country id into two text views, two EdittextValidation inputs and
 * an icon, and three inverse listeners write user edits back. Dirty bits record what changed: 0x1
 * the topicTitle field, 0x2 the countryId LiveData, 0x4 the view model itself and 0x8 a full
 * invalidation. setViewModel and the two field callbacks set bits and request a rebind;
 * executeBindings reads and clears them under the lock and updates only the views tied to those
 * bits.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;

import app.bindings.HelpCenterBindingAdapters;

import app.helpcenter.viewmodel.ContactUsViewModel;

public class PhoneVerificationBinding extends EditTextFormBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.action_button, 5);
        viewIdMap.put(R.id.labelTopicValidation, 6);
        viewIdMap.put(R.id.mobileEditTextlayout, 7);
        viewIdMap.put(R.id.ll_mobile_number, 8);
        viewIdMap.put(R.id.blue_line, 9);
        // Slots 5 to 10 come from these ids; the root at slot 0 and slots 1 to 4 are located by
        // their binding tags, which the constructor clears afterwards.
        viewIdMap.put(R.id.labelMobileValidation, 10);
    }

    // views
    private final RelativeLayout rootLayout;
    private final ImageView iconView;
    // Inverse Binding Event Handlers
    private InverseBindingListener countryCodeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneCountryCode
            //         is viewModel.setPhoneCountryCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textOne);
            // localize variables for thread safety
            // viewModel
            ContactUsViewModel viewModelPhoneCountryCode = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelPhoneCountryCodeJavaLangObjectNull = false;

            // The country code reaches the view model only when one is bound; with none, the typed
            // text stays only in textOne.
            viewModelJavaLangObjectNull = (viewModelPhoneCountryCode) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelPhoneCountryCodeJavaLangObjectNull = true;
            }
            if (viewModelPhoneCountryCodeJavaLangObjectNull) {
                viewModelPhoneCountryCode.setPhoneCountryCode(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies inputFirst's text into setPhoneNumber, while executeBindings fills inputFirst from
     * getPhoneNumber.
     */
    private InverseBindingListener topicListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.phoneNumber
            //         is viewModel.setPhoneNumber((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EdittextValidation.readText(inputFirst);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            ContactUsViewModel viewModel = PhoneVerificationBinding.this.viewModel;

            // A null view model drops the edit, and the number lives only in inputFirst until a
            // later setViewModel makes executeBindings overwrite it.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.setPhoneNumber(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Reads inputSecond and stores the text in the view model's topicTitle field, the same field
     * executeBindings writes back into inputSecond.
     */
    private InverseBindingListener mobileListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.topicTitle
            //         is viewModel.topicTitle.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = EdittextValidation.readText(inputSecond);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.topicTitle != null
            boolean viewModelTopicTitleJavaLangObjectNull = false;
            // viewModel
            ContactUsViewModel viewModel = PhoneVerificationBinding.this.viewModel;
            // viewModel.topicTitle
            ObservableField<java.lang.String> viewModelTopicTitle = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // The field is fetched on each edit rather than cached, so the write always goes
                // to the field of the currently bound view model.
                viewModelTopicTitle = viewModel.getTopicTitle();

                viewModelTopicTitleJavaLangObjectNull = (viewModelTopicTitle) != (null);
                if (viewModelTopicTitleJavaLangObjectNull) {
                    // When the field reports a change, this binding hears it through slot 0, sets
                    // 0x1 and schedules a rebind that writes the value back into inputSecond.
                    viewModelTopicTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private long mDirtyFlags = -1;

    public PhoneVerificationBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root, four tagged views and six views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdMap));
    }

    private PhoneVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 for topicTitle and slot 1 for countryId,
        // matching onFieldChange.
        super(bindingComponent, root, 2
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[4]
                , (android.widget.RelativeLayout) bindings[7]
                , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[1]
        );
        this.textOne.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.inputFirst.setTag(null);
        this.inputSecond.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 alone counts as everything dirty, because it falls inside the 0xc, 0xd and 0xe
            // masks and is also the only bit that attaches the text watchers.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 367 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (367 == variableId) {
            setViewModel((ContactUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ContactUsViewModel viewModel) {
        // The field is set before bit 0x4, so the scheduled rebind reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the topicTitle field registered in executeBindings; slot 1 is the
                // countryId LiveData.
                return onTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onCountChanged((LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> TextChanged, int fieldId) {
        switch (fieldId) {
            // fieldId 0 signals a change to the whole object; any other id returns false, so no
            // rebind is scheduled.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(LiveData<Integer> Count, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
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
            // Copying and clearing the flags inside one lock means a change that arrives during
            // this pass sets fresh bits and causes another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactUsViewModel viewModel = this.viewModel;
        java.lang.String textOneJavaLangObjectNullViewModelTopicTitleGet = null;
        java.lang.String viewModelPhoneNumber3 = null;
        java.lang.String viewModelPhoneCountryCode = null;
        int viewModelCountryIdLiveDataGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelCountryId = 0;
        LiveData<java.lang.Integer> viewModelCountryId = null;
        ObservableField<java.lang.String> viewModelTopicTitle = null;
        java.lang.Integer viewModelCountryIdLiveDataGetValue = null;

        // 0xf covers every bit, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            // Phone number and country code are plain getters with no observer, so they are reread
            // only on a new view model or a full invalidation (0x4 or 0x8).
            if ((dirtyFlags & 0xcL) != 0) {
                if (viewModel != null) {
                    // read viewModel.phoneNumber
                    viewModelPhoneNumber3 = viewModel.getPhoneNumber();
                    // read viewModel.phoneCountryCode
                    viewModelPhoneCountryCode = viewModel.getPhoneCountryCode();
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelTopicTitle = viewModel.getTopicTitle();
                }
                // Called even with a null field, so the registration on any previous topicTitle
                // object is dropped and slot 0 tracks the current one.
                updateRegistration(0, viewModelTopicTitle);
                if (viewModelTopicTitle != null) {
                    // read viewModel.topicTitle.get()
                    textOneJavaLangObjectNullViewModelTopicTitleGet = viewModelTopicTitle.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.countryId
                    viewModelCountryId = viewModel.getCountryId();
                }
                // Observes countryId through slot 1 using the binding's lifecycle owner; a null
                // value clears the previous registration.
                updateLiveDataRegistration(1, viewModelCountryId);

                if (viewModelCountryId != null) {
                    // read viewModel.countryId.getValue()
                    viewModelCountryIdLiveDataGetValue = viewModelCountryId.getValue();
                }
                // safeUnbox turns a null value into 0, so the icon adapter always gets an int; for
                // example, a missing view model or countryId gives 0.
                viewModelCountryIdLiveDataGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelCountryId = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCountryIdLiveDataGetValue);
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.textOne, viewModelPhoneCountryCode);
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.writeText(this.inputFirst, viewModelPhoneNumber3);
        }
        // Watchers are attached only on a full invalidation, which the constructor triggers, so
        // swapping the view model (0x4) does not attach them again.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textOne, null, null, null, countryCodeListener);
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.addTextWatcher(this.inputFirst, topicListener);
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.addTextWatcher(this.inputSecond, mobileListener);
        }
        // Example: a countryId update sets only 0x2; 0x2 & 0xe is non-zero while 0x2 & 0xc and 0x2
        // & 0xd are zero, so only the icon is redrawn.
        if ((dirtyFlags & 0xeL) != 0) {
            HelpCenterBindingAdapters.setImageResourceId(this.iconView, viewModelCountryIdLiveDataGetValueAndroidDatabindingViewDataBindingSafeUnboxViewModelCountryId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.writeText(this.inputSecond, textOneJavaLangObjectNullViewModelTopicTitleGet);
        }
    }
}
