/*
 * Concrete binding for the phone-number input layout; it has no variables or expressions, so it
 * only maps views and keeps a dirty flag. The public constructor lets mapBindings walk the
 * inflated tree into a ten-slot array, using sViewsWithIds for slots one to nine and slot zero for
 * the root. The private constructor then casts each slot into the parent's fields. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings later just clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;

public class PhoneNumberInputBinding extends PhoneNumberEditTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers must match the indexes cast in the private constructor. For example,
     * et_mobile_number is put in slot 6, and bindings[6] becomes mobileNumberEditText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_input, 1);
        sViewsWithIds.put(R.id.btn_country_code, 2);
        sViewsWithIds.put(R.id.iv_country_flag, 3);
        sViewsWithIds.put(R.id.tv_country_code, 4);
        sViewsWithIds.put(R.id.countryPhoneDropDown, 5);
        sViewsWithIds.put(R.id.et_mobile_number, 6);
        sViewsWithIds.put(R.id.tv_verify_phone_number, 7);
        sViewsWithIds.put(R.id.blue_line, 8);
        sViewsWithIds.put(R.id.tv_validation_message, 9);
    }
    /**
     * Starts at -1, so hasPendingBindings reports true even before the constructor's invalidateAll
     * sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public PhoneNumberInputBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhoneNumberInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.edittext.EdittextValidation) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            );
        // Clears the binding tag that mapBindings read from the root layout, which frees the
        // view's tag once mapping is done.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no values to write to the views, so a pass only resets the flag, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
