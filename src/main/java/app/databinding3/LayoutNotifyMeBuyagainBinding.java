/*
 * Binds a form layout whose EdittextValidation view shows an input string and carries a validation
 * rule. The FrameLayout root is kept here, and the other views are handed to the superclass.
 * setInputValue records the text, sets bit 0x2, notifies property 82 and requests a rebind;
 * executeBindings then writes the text through EdittextValidation.writeText. The validation rule
 * is assigned only on a full invalidation, and setSourceContract only stores its value. The edit
 * view at slot 1 is absent from the id map, so mapBindings finds it by its tag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;
import com.google.android.material.textfield.TextInputLayout;

public class LayoutNotifyMeBuyagainBinding extends EdittextFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close_sheet, 2);
        sViewsWithIds.put(R.id.ll_main, 3);
        sViewsWithIds.put(R.id.tv_notify_me, 4);
        sViewsWithIds.put(R.id.tv_notify_me_hint_text, 5);
        sViewsWithIds.put(R.id.tv_notify_me_error, 6);
        sViewsWithIds.put(R.id.btn_notify_me, 7);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutNotifyMeBuyagainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void setInputValue(@Nullable java.lang.String InputValue) {
        this.inputValue = InputValue;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setSourceContract(@Nullable com.jalladex.persistence.data.product.contract.SingleSourceContract SourceContract) {
        // Stored without a dirty bit or a rebind, and executeBindings never reads it.
        this.sourceContract = SourceContract;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String inputValue = this.inputValue;
        // Mask 0x6 covers both the input bit 0x2 and the full-invalidation bit 0x4. After
        // setInputValue alone the flags are 2, and 2 & 6 = 2, so the text is written.
        if ((dirtyFlags & 0x6L) != 0) {
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.writeText(this.edittextValidation, inputValue);
        }
        // Only bit 0x4 reaches this branch, so the rule is assigned after construction or any
        // invalidateAll, not on each input change. For example, with flags 2, 2 & 4 = 0.
        if ((dirtyFlags & 0x4L) != 0) {
            // e-mail address pattern
            com.jalladex.carrefouruae.landeria.edittext.EdittextValidation.assignValidationRule(this.edittextValidation,
                    "^(([^<>()\\[\\]\\\\.,;:\\s@\"]+(\\.[^<>()\\[\\]\\\\.,;:\\s@\"]+)*)|(\".+\"))@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}])|(([a-zA-Z\\-0-9]+\\.)+[a-zA-Z]{2,}))$");
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 248 routes to setSourceContract, and id 82 to setInputValue, the same id that
        // setInputValue notifies. Other ids return false.
        if (248 == variableId) {
            setSourceContract((com.jalladex.persistence.data.product.contract.SingleSourceContract) variable);
        } else if (82 == variableId) {
            setInputValue((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private LayoutNotifyMeBuyagainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MafButton) bindings[7]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (EdittextValidation) bindings[1]
                , (MafTextView) bindings[4]
                , (MafTextView) bindings[6]
                , (TextInputLayout) bindings[5]);
        // Clears the slot 1 tag used to locate the edit view, now that the view is held.
        this.edittextValidation.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;
}
