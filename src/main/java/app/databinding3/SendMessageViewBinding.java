/*
 * Concrete binding for a form built on AddressFormBinding. It maps the inflated views into a
 * ten-slot array, passes them to the parent constructor and attaches input validation rules to the
 * name and e-mail fields. The layout has no variables, so the only dirty state is a single bit
 * that invalidateAll sets. executeBindings clears that bit and calls
 * EdittextValidation.assignValidationRule for both fields. The constructor ends with
 * invalidateAll, so the rules are attached on the first binding pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;

public class SendMessageViewBinding extends AddressFormBinding  {



    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 3 through 9 of the bindings array. Slots 0 to 2 are not listed here,
     * so mapBindings finds them through the layout's binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {

        sViewsWithIds.put(R.id.issueEditText, 3);
        sViewsWithIds.put(R.id.mobileEditTextlayout, 4);
        sViewsWithIds.put(R.id.ll_mobile_number, 5);
        sViewsWithIds.put(R.id.countyCode, 6);
        sViewsWithIds.put(R.id.mobileEditText, 7);
        sViewsWithIds.put(R.id.blue_line, 8);
        sViewsWithIds.put(R.id.labelMobileValidation, 9);
    }

    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll sets the value to exactly 1.
     */
    private long mDirtyFlags = -1L;


    public SendMessageViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots cover indexes 0 to 9. The casts in the private constructor pass a null slot
        // through unchanged.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private SendMessageViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent's parameter order, not the slot order. The
        // casts check only the type, so swapping two EdittextValidation slots would silently bind
        // the wrong fields.
        super(bindingComponent, root, 0
              ,(android.widget.LinearLayout) bindings[8]
                ,(com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
                ,(com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[2]
                ,(com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[3]
                ,(com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
                ,(android.widget.LinearLayout) bindings[5]
                ,(com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[7]
                ,(android.widget.RelativeLayout) bindings[4]
                ,(com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[1]
        );

        // Clears the binding tags mapBindings used to find these views; setRootTag below then
        // stores this binding on the root view.
        this.emailField.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameField.setTag(null);
        setRootTag(root);

        // Schedules the first pass. Nothing else sets bit 1, so without this call the validation
        // rules would never be attached.
        invalidateAll();


    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing because bit 1 is the only flag this binding uses.
            mDirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and there is never a change
        // to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
    long dirtyFlags = 0;
            synchronized(this) {
                // Copies and clears the flags under the lock. An invalidateAll that runs at the
                // same time either lands before the copy or sets the bit again for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0L;
            }
    // Rules are attached only when bit 1 was set, which happens once per invalidateAll; a pass
    // with no dirty bit does nothing.
    if((dirtyFlags & 0x1L) != 0) {

    // e-mail address pattern, then Latin/Arabic letters, digits, dots and spaces
    EdittextValidation.assignValidationRule(app.databinding3.SendMessageViewBinding.this.emailField, "^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
    EdittextValidation.assignValidationRule(app.databinding3.SendMessageViewBinding.this.nameField, "^[.A-Za-z0-9 \u0621-\u064a\u0660-\u0669]+$");
    }
    }

}
