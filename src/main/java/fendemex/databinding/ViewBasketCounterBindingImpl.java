/*
 * Binds the counter layout's one variable, counterValue, to the counter text view. setVariable
 * routes BR.counterValue to setCounterValue, which stores the string, raises dirty bit 0, notifies
 * observers and asks for a rebind. executeBindings then snapshots and clears the flags under the
 * lock. It sets the text only when bit 0 or bit 1 was set.
 */
package fendemex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.scanning.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class ViewBasketCounterBindingImpl extends ViewBasketCounterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.counter_bg, 2);
    }

    public ViewBasketCounterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots cover the root at 0, the counter text at 1 and the background image mapped by id
        // at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewBasketCounterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Clears the binding tag that let mapBindings place this text view in slot 1 without an
        // entry in the id table.
        this.tvCounter.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0b10) is the invalidate-all bit; bit 0 is reserved for counterValue
                // changes.
                mDirtyFlags = 0b10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.counterValue == variableId) {
            // The cast throws ClassCastException if the value is not a String; null passes through
            // and is stored.
            setCounterValue((String) variable);
        }
        else {
            // Any other variable id returns false, telling the caller this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCounterValue(String CounterValue) {
        this.counterValue = CounterValue;
        synchronized(this) {
            mDirtyFlags |= 0b1L;
        }
        // Tells registered property callbacks that counterValue changed, before the rebind is
        // requested.
        notifyPropertyChanged(BR.counterValue);
        // requestRebind schedules executeBindings; while this binding is contained in a scanning
        // binding, the request goes to that container.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setCounterValue call racing
            // with this pass re-marks bit 0 and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, so the text bound below comes from a single value even if the
        // setter runs meanwhile.
        java.lang.String counterValue = this.counterValue;
        // bind the counter text when the value changed or everything was invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, right after construction the flags are 0b10, and 0b10 & 0x3 = 2 is
            // nonzero, so the text is set on the first pass even if setCounterValue was never
            // called.
            TextViewBindingAdapter.setText(this.tvCounter, counterValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
