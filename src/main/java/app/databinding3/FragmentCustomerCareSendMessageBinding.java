/*
 * Binds a contact form to a ContactUsViewModel in both directions. executeBindings reads the
 * model's strings, its observable topic title and its LiveData country id into the form fields and
 * the icon. The InverseBindingListener fields read each edited field back into the model. Four
 * dirty bits decide which views a pass touches: 0x1 for a changed topic title, 0x2 for a changed
 * country id, 0x4 for a new view model and 0x8 for full invalidation. The listeners and validation
 * rules are attached only in passes that carry 0x8, which the constructor's invalidateAll sets for
 * the first pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.bindings.HelpCenterBindingAdapters;
import app.helpcenter.viewmodel.ContactUsViewModel;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class FragmentCustomerCareSendMessageBinding extends AddressFormBinding4 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Ids start at 8 because slots 0 to 7 are tagged views reached without ids: the root, the
        // five fields, the country code text and the icon.
        viewIds.put(R.id.action_button, 8);
        viewIds.put(R.id.mobileEditTextlayout, 9);
        viewIds.put(R.id.ll_mobile_number, 10);
        viewIds.put(R.id.blue_line, 11);
        viewIds.put(R.id.labelMobileValidation, 12);
        viewIds.put(R.id.labelTopicValidation, 13);
        viewIds.put(R.id.cb_request_callback, 14);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    private final ImageView iconView;

    public FragmentCustomerCareSendMessageBinding(
        DataBindingComponent bindingComponent,
        View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIds));
    }

    private FragmentCustomerCareSendMessageBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {

        // Local field count 2: slot 0 observes the topic title field and slot 1 the country id
        // LiveData. Views are passed in the base constructor's parameter order, not slot order.
        super(bindingComponent,
            root,
            2,
            (MafButton) bindings[8],
            (LinearLayout) bindings[11],
            (CheckBox) bindings[14],
            (MafTextView) bindings[3],
            (EdittextValidation) bindings[5],
            (EdittextValidation) bindings[7],
            (MafTextView) bindings[12],
            (MafTextView) bindings[13],
            (LinearLayout) bindings[10],
            (EdittextValidation) bindings[4],
            (RelativeLayout) bindings[9],
            (EdittextValidation) bindings[1],
            (EdittextValidation) bindings[6]);
        // Clears the binding tags mapBindings used to find these views, here and below.
        this.countryCodeText.setTag(null);
        this.emailField.setTag(null);
        this.messageField.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (ImageView) bindings[2];
        this.iconView.setTag(null);
        this.phoneNumberField.setTag(null);
        this.nameField.setTag(null);
        this.topicField.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 367 is handled; any other id returns false.
        if (367 == variableId) {
            setViewModel((ContactUsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactUsViewModel viewModel) {
        // The model is stored before bit 0x4 is set, so the pass that follows reads the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 carries the topic title field and slot 1 the country id LiveData, as
                // registered in executeBindings; any other slot returns false.
                return onTextChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onCountChanged((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(ObservableField<String> TextObservableValue, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change an ObservableField reports when it is set.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(LiveData<Integer> CountLiveData, int fieldId) {
        switch (fieldId) {
            // A LiveData value change also arrives as field id 0.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x2L;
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
            // Takes and clears the flags under the lock; bits that a listener or setter sets
            // during this pass stay for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            ContactUsViewModel viewModel = this.viewModel;
        java.lang.String message = null;
        java.lang.String countryCode = null;
        ObservableField<java.lang.String> textViewModelTopicTitle = null;
        java.lang.String valueViewModelTopicTitle = null;
        java.lang.String phoneNumber = null;
        LiveData<java.lang.Integer> countViewModelCountryId = null;
        java.lang.String email = null;
        java.lang.String name = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelCountryId = 0;

        // 0xf holds all four bits, so any pending bit enters the read phase.
        long dirtyFlagsAndviewModelBc = dirtyFlags & 0xfL;
        if (dirtyFlagsAndviewModelBc != 0) {
            // 0xd means topic, model or full. For example, a topic-only change (0x1) re-reads just
            // the title, while a new model (0x4) also matches 0xe and 0xc.
            long dirtyFlagsAndviewModelTbc = dirtyFlags & 0xdL;
            if (dirtyFlagsAndviewModelTbc != 0) {
                if (viewModel != null) {
                    // read viewModel.topicTitle
                    textViewModelTopicTitle = viewModel.getTopicTitle();
                }
                // Moves slot 0's observation to the current title field; when the model is null,
                // nothing is observed and the title stays null.
                updateRegistration(0, textViewModelTopicTitle);
                if (textViewModelTopicTitle != null) {
                    // read viewModel.topicTitle.get()
                    valueViewModelTopicTitle = textViewModelTopicTitle.get();
                }
            }
            long dirtyFlagsAndviewModelCBc = dirtyFlags & 0xeL;
            if (dirtyFlagsAndviewModelCBc != 0) {
                if (viewModel != null) {
                    // read viewModel.countryId
                    countViewModelCountryId = viewModel.getCountryId();
                }
                // Slot 1 receives LiveData updates only after a lifecycle owner has been set on
                // this binding.
                updateLiveDataRegistration(1, countViewModelCountryId);
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.countryId.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelCountryId = androidx.databinding.ViewDataBinding.safeUnbox(countViewModelCountryId != null ? countViewModelCountryId.getValue() : null);
            }
            // The plain strings are not observed, so they are re-read only when the model is
            // replaced or everything is invalidated; with a null model all five stay null and are
            // written as null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel.message
                    message = viewModel.getMessage();
                    // read viewModel.phoneCountryCode
                    countryCode = viewModel.getPhoneCountryCode();
                    // read viewModel.phoneNumber
                    phoneNumber = viewModel.getPhoneNumber();
                    // read viewModel.email
                    email = viewModel.getEmail2();
                    // read viewModel.name
                    name = viewModel.getName();
            }
        }
        // On the first pass the flags carry 0x8, so these writes happen before the listeners in
        // the next block are attached.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.countryCodeText, countryCode);
            EdittextValidation.writeText(this.emailField, email);
            EdittextValidation.writeText(this.messageField, message);
            EdittextValidation.writeText(this.phoneNumberField, phoneNumber);
            EdittextValidation.writeText(this.nameField, name);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The last argument is the listener called when the text changes; the three nulls
            // leave the before, on and after callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.countryCodeText, null, null, null, countryCodeWatcher);
            EdittextValidation.addTextWatcher(this.emailField, emailWatcher);
            // Rule for the email field: a local part, an @, then either a bracketed group of four
            // dot-separated 1 to 3 digit numbers or dot-separated labels ending in at least two
            // ASCII letters.
            EdittextValidation.assignValidationRule(this.emailField, "^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
            EdittextValidation.addTextWatcher(this.messageField, messageWatcher);
            EdittextValidation.addTextWatcher(this.phoneNumberField, phoneNumberWatcher);
            EdittextValidation.addTextWatcher(this.nameField, nameWatcher);
            // Rule for the name field: one or more dots, ASCII letters, digits, spaces or
            // characters from two further Unicode ranges.
            EdittextValidation.assignValidationRule(this.nameField, "^[.A-Za-z0-9 \u0621-\u064a\u0660-\u0669]+$");
            EdittextValidation.addTextWatcher(this.topicField, topicTitleWatcher);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Runs for a country change or a new model, so the icon follows the LiveData without
            // rewriting the other fields.
            HelpCenterBindingAdapters.setImageResourceId(this.iconView, androidxDatabindingViewDataBindingSafeUnboxViewModelCountryId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The topic is written last and under its own mask, so a title-only change rewrites
            // just this field.
            EdittextValidation.writeText(this.topicField, valueViewModelTopicTitle);
        }
    }

    // Two-way listeners that write the edited values back into the view model
    private InverseBindingListener countryCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(countryCodeText);
            ContactUsViewModel viewModel = FragmentCustomerCareSendMessageBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhoneCountryCode(text);
            }
        }
    };
    /**
     * Field initializers run before the constructor body, so every listener exists before
     * invalidateAll schedules the pass that attaches it.
     */
    private InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Each listener reads the view's current text and drops it when no model is set.
            java.lang.String text = EdittextValidation.readText(emailField);
            ContactUsViewModel viewModel = FragmentCustomerCareSendMessageBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setEmail(text);
            }
        }
    };
    private InverseBindingListener messageWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = EdittextValidation.readText(messageField);
            ContactUsViewModel viewModel = FragmentCustomerCareSendMessageBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setMessage(text);
            }
        }
    };
    private InverseBindingListener phoneNumberWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = EdittextValidation.readText(phoneNumberField);
            ContactUsViewModel viewModel = FragmentCustomerCareSendMessageBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setPhoneNumber(text);
            }
        }
    };
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = EdittextValidation.readText(nameField);
            ContactUsViewModel viewModel = FragmentCustomerCareSendMessageBinding.this.viewModel;
            if (viewModel != null) {
                viewModel.setName(text);
            }
        }
    };
    private InverseBindingListener topicTitleWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = EdittextValidation.readText(topicField);
            ContactUsViewModel viewModel = FragmentCustomerCareSendMessageBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<java.lang.String> topicTitle = viewModel.getTopicTitle();
                if (topicTitle != null) {
                    // Setting the observed field notifies slot 0 when the value differs. That
                    // marks 0x1, so the next pass writes the value back to the topic field.
                    topicTitle.set(text);
                }
            }
        }
    };
}
