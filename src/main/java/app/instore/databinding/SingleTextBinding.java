/*
 * Binds one nullable category name to a label, for a PaymentMethodCategoryBinding whose base
 * constructor takes no views. This class finds the root and the label itself and stores the name
 * in the base's categoryName field. setCategoryName marks bit 0x1 and requests a rebind, and
 * executeBindings writes the text when that bit or the invalidate bit 0x2 is set.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class SingleTextBinding extends PaymentMethodCategoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No id table: both views carry binding tags, which mapBindings uses to put the root in slot 0
     * and the label in slot 1.
     */
    @Nullable
    private static final SparseIntArray viewIds = null;

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final MafTextView textView;
    private long dirtyFlags = -1L;

    public SingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives no views, so the root and the label are kept in this class's private
        // fields.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView = (MafTextView) bindings[1];
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the invalidate bit, which the 0x3 mask in executeBindings includes, so the next
            // pass rewrites the label.
            dirtyFlags = 0x2L;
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
        if (BR.categoryName == variableId) {
            setCategoryName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCategoryName(@Nullable String CategoryName) {
        this.categoryName = CategoryName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.categoryName);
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
        java.lang.String categoryName = this.categoryName;
        // Example: setCategoryName(null) sets 0x1; 0x1 & 0x3 is non-zero, so the label is passed
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textView, categoryName);
        }
    }
}
