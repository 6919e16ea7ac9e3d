/*
 * Binds a reason row made of a LinearLayout root and one label, both found through binding tags
 * because no view is mapped by id. Each setter stores reasonText or reasonTag, sets a dirty bit
 * and requests a rebind. executeBindings then writes the text, the tag or both to the label,
 * depending on which bits were set.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class ReturnReasonItemBinding2 extends ReturnReasonItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bits: 0x1 text changed, 0x2 tag changed, 0x4 full rebind. The all-ones start is replaced by
     * the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Null means no view is reached by id; both views come from tagged slots 0 and 1.
        sViewsWithIds = null;
    }

    public ReturnReasonItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReturnReasonItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the label's mapping tag here; executeBindings later sets reasonTag as its tag.
        this.reasonLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setReasonText(@Nullable String reasonText) {
        this.reasonText = reasonText;
        synchronized (this) {
            // ORing keeps any pending tag bit, so setting both values before the next pass
            // produces a single rebind that applies both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.reasonText);
        super.requestRebind();
    }

    @Override
    public void setReasonTag(@Nullable String reasonTag) {
        this.reasonTag = reasonTag;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.reasonTag);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is in both masks tested by executeBindings, so both the text and the tag are
            // rewritten.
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
        // Unknown ids return false; a non-String value throws ClassCastException.
        if (BR.reasonText == variableId) {
            setReasonText((String) variable);
        } else if (BR.reasonTag == variableId) {
            setReasonTag((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, @Nullable final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String reasonText = this.reasonText;
        String reasonTag = this.reasonTag;
        // 0x5 means the text changed or a full rebind was requested. Example: if only
        // setReasonTag("a") ran, the flags are 0x2, so the tag is written, textFlags is 0 and the
        // text is left alone.
        long textFlags = dirtyFlags & 0x5L;
        // 0x2: tag changed, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {
            this.reasonLabel.setTag(reasonTag);
        }
        if (textFlags != 0) {
            // The label's text follows reasonText, including when it is null.
            TextViewBindingAdapter.setText(this.reasonLabel, reasonText);
        }
    }

}
