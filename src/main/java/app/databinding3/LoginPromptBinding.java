/*
 * Binds a layout of an ImageView and two buttons inside a LinearLayout root, and stores no
 * variable. mapBindings gathers four slots, the root first and three id-mapped views after it. The
 * private constructor casts them into the parent's order and puts the root last. One dirty bit is
 * set by invalidateAll and cleared by executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class LoginPromptBinding extends ButtonBarBinding {

    private long mDirtyFlags = -1L;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // imageView_slider goes to slot 1, selectCityAreaButton to slot 2 and loginButton to slot
        // 3; with the root in slot 0 that makes the four slots.
        viewsWithIds.put(R.id.imageView_slider, 1);
        viewsWithIds.put(R.id.selectCityAreaButton, 2);
        viewsWithIds.put(R.id.loginButton, 3);
    }

    public LoginPromptBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private LoginPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed before slot 2, so the parent gets loginButton as its second argument
        // and selectCityAreaButton as its third.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[2]
                , (android.widget.LinearLayout) bindings[0]);
        this.buttonContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int index, @Nullable Object variable) {
        // Stores nothing and reports true whatever the index.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
