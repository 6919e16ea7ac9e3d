/*
 * Binds one choice row: a radio button inside a linear layout, whose label is a quantity string
 * and whose checked state follows a nullable Boolean. Each setter sets one dirty bit and requests
 * a rebind. executeBindings takes a snapshot of the bits, clears them, and writes only the parts
 * whose inputs changed. The 0x4 bit from invalidateAll forces both writes.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ReturnRadioItemBinding extends ReturnQuantityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        INCLUDES = null;
        SPARSE_VIEW_IDS = null;
    }

    /**
     * Bits: 0x1 quantity text, 0x2 selected, 0x4 full invalidation. The value is -1 until the
     * constructor's invalidateAll sets it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;

    public ReturnRadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEW_IDS));
    }

    private ReturnRadioItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[1]
        );
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        // The mapping tag is cleared so that executeBindings can store the quantity text in the
        // tag.
        this.radioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.teldatec.identity.BR.quantityText == variableId) {
            setQuantityText((String) variable);
        }
        else if (com.teldatec.identity.BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setQuantityText(@Nullable String QuantityText) {
        this.quantityText = QuantityText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.quantityText);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.selected);
        super.requestRebind();
    }

    /**
     * This layout observes no fields, so change notifications are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String quantityText = this.quantityText;
        boolean selectedBooleanValue = false;
        java.lang.Boolean selected = this.selected;

        // Mask 0x6 matches a selection change or full invalidation. safeUnbox turns a null
        // selection into false, so an unset value unchecks the button.
        if ((dirtyFlags & 0x6L) != 0) {

                // read selected
                selectedBooleanValue = ViewDataBinding.safeUnbox(selected);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, selectedBooleanValue);
        }
        // Mask 0x5 matches a text change or full invalidation. The text is stored as the button's
        // tag as well as its label, so it can be read back from the button.
        if ((dirtyFlags & 0x5L) != 0) {

            this.radioButton.setTag(quantityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.radioButton, quantityText);
        }
    }
}
