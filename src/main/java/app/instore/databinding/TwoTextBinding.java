/*
 * Binds two nullable strings to the primary and secondary labels of a TwoTextViewsBaseBinding.
 * setFirstText stores its string in the base's value field and sets bit 0x1; setSecondText stores
 * into label and sets 0x2. Both then notify listeners and request a rebind. executeBindings takes
 * and clears the flags under the lock and updates each label only when its own bit or the
 * invalidate bit 0x4 is set.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class TwoTextBinding extends TwoTextViewsBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table: the root and both labels are found by their binding tags and placed in slots 0,
     * 1 and 2.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    public TwoTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private TwoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes primaryText and slot 2 becomes secondaryText; the root in slot 0 is kept
        // in this class's own field.
        super(bindingComponent, root, 0
                , (MafTextView) bindings[1]
                , (MafTextView) bindings[2]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies outside both setter bits and is included in both masks, so it makes both
            // labels update.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // firstText and secondText are the only accepted ids. Casts are unchecked, so a non-String
        // value for either one throws ClassCastException.
        if (BR.firstText == variableId) {
            setFirstText((String) variable);
        }
        else if (BR.secondText == variableId) {
            setSecondText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFirstText(@Nullable String FirstText) {
        this.value = FirstText;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstText);
        super.requestRebind();
    }
    public void setSecondText(@Nullable String SecondText) {
        this.label = SecondText;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondText);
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String firstText = this.value;
        java.lang.String secondText = this.label;
        // 0x5 is the first-text bit plus the invalidate bit. Example: after setSecondText alone
        // the flags are 0x2; 0x2 & 0x5 = 0, so primaryText is untouched, while 0x2 & 0x6 = 0x2
        // updates secondaryText.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, firstText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, secondText);
        }
    }
}
