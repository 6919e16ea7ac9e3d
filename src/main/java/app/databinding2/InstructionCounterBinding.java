/*
 * Binds an instruction block's three texts to its views. Each setter stores its text, sets its own
 * dirty bit under the lock and requests a rebind. executeBindings then copies and clears the bits
 * and writes only the texts whose bit, or the full-refresh bit 0x8, is set. The constructor
 * locates the views and calls invalidateAll, so the first pass writes all three texts.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

@SuppressWarnings("unchecked")
public class InstructionCounterBinding extends  InstructionCounterBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view with this id needs lookup by id; it fills slot 4 of the 5 slots.
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.tv_instructionCounter, 4);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final MafTextView mboundView1;

    public InstructionCounterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private InstructionCounterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed; slot 4 becomes rootLayout, while the outer FrameLayout in
        // slot 0 stays private as mboundView0.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 1 is the text view that shows the counter text; it has no public field.
        this.mboundView1 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit, and each mask in executeBindings includes it.
                mDirtyFlags = 0x8L;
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
        // Routes the three known ids to their setters and returns false for any other id; a
        // non-String value throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.strSubtitleBinding == variableId) {
            setStrSubtitleBinding((String) variable);
        }
        else if (BR.strTitleBinding == variableId) {
            setStrTitleBinding((String) variable);
        }
        else if (BR.strCounterBinding == variableId) {
            setStrCounterBinding((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrCounterBinding(@Nullable String StrCounterBinding) {
        this.mstrCounterBinding = StrCounterBinding;
        synchronized(this) {
            // Bit 0x4 belongs to the counter text and is tested by mask 0xc in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.strCounterBinding);
        super.requestRebind();
    }
    @Override
    public void setStrTitleBinding(@Nullable String StrTitleBinding) {
        this.mstrTitleBinding = StrTitleBinding;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.strTitleBinding);
        super.requestRebind();
    }
    @Override
    public void setStrSubtitleBinding(@Nullable String StrSubtitleBinding) {
        this.mstrSubtitleBinding = StrSubtitleBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.strSubtitleBinding);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a setter racing with this pass leaves its bit set
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strSubtitleBinding = mstrSubtitleBinding;
        java.lang.String strTitleBinding = mstrTitleBinding;
        java.lang.String strCounterBinding = mstrCounterBinding;
        // 0xc is 0x8 | 0x4. For example, after setStrTitleBinding alone the bits are 0x2: 0x2 &
        // 0xc and 0x2 & 0x9 are 0, while 0x2 & 0xa is 2, so only titleView is rewritten.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, strCounterBinding);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, strTitleBinding);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, strSubtitleBinding);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): strSubtitleBinding
        flag 1 (0x2L): strTitleBinding
        flag 2 (0x4L): strCounterBinding
        flag 3 (0x8L): null
    flag mapping end*/
}
