/*
 * Binds the toolbar layout's visible variable to its image and text views. setVisible, or
 * setVariable with BR.visible, stores the value, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under the lock.
 * If either bit was set, it then passes the current value to BindingAdapters for both views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

import com.teldatec.identity.BR;

public class ToolbarBindingImpl extends ToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no id table, so all three views are found through the tags on the layout and
        // fill slots 0 to 2.
        sViewsWithIds = null;
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    public ToolbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.cysanex.base.toolbar.CarrefourToolbar) bindings[0]
            );
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any other id is refused with false. A non-Boolean value for BR.visible throws
        // ClassCastException.
        if (BR.visible == variableId) {
            setVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisible(@Nullable Boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            // The OR keeps bit 0x2 if a full invalidation is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = mVisible;
        // Mask 0x3 covers both bits. After setVisible the flags are 0x1 and after invalidateAll
        // they are 0x2; either gives a nonzero result, so both adapters run. With flags 0 nothing
        // is rebound.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindImage(this.imageView, visible);
            BindingAdapters.bindText(this.textView, visible);
        }
    }
}
