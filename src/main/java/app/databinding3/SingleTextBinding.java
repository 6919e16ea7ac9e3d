/*
 * Binds a LinearLayout holding one MafTextView and shows the title string in that text view.
 * setTitle, or setVariable with id 185, stores the title, marks bit 1 and schedules a rebind.
 * executeBindings then copies the stored title into the text view when bit 1 or the
 * full-invalidation bit 2 is set. There is no id map, so mapBindings finds both views by their
 * binding tags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SingleTextBinding extends TitledLinearBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;

    @NonNull
    private final MafTextView textView;

    public SingleTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout, 1 is the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override // app.databinding3.TitledLinearBinding
    public void setTitle(@Nullable String title) {
        // The field is written before the flag is set, so the scheduled rebind already sees the
        // new title.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners registered for property id 185, the same id setVariable accepts,
        // before scheduling executeBindings.
        notifyPropertyChanged(185);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long j;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setTitle racing this pass leaves its
            // bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str2 = this.title;
        // Mask 3 covers bit 1 from setTitle and bit 2 from invalidateAll. For example, after
        // construction j is 2, so the text view receives the current title even if it is still
        // null.
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.textView, str2);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 185 is accepted; other ids return false and leave the title unchanged. A
        // non-String value fails the cast.
        if (185 != variableId) {
            return false;
        }
        setTitle((String) variable);
        return true;
    }

    private SingleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.contentLayout.setTag(null);
        MafTextView mafTextView = (MafTextView) bindings[1];
        this.textView = mafTextView;
        mafTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
