/*
 * Binds the notification header row: the root layout from its tag in slot 0, then the close
 * button, control image and title by id in slots 1 to 3. These go to the base class in its own
 * parameter order. A single dirty bit, set by invalidateAll, is cleared by each pass without
 * writing any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding of layout_notification_header: the root row at slot 0, its back icon, title and settings
 * button by id. The enabled flag is kept; no view is bound to it.
 */
public class ToggleRowBindingImpl extends ToggleRowBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        viewIds.put(R.id.close_btn, 1);
        viewIds.put(R.id.imgBtn_notificationControl, 2);
        viewIds.put(R.id.notification_header_title, 3);
    }

    public ToggleRowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private ToggleRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: close button, control image, root,
        // then title.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (ImageView) bindings[2],
                (ConstraintLayout) bindings[0], (MafTextView) bindings[3]);
        // Clears the root's layout tag after it was used to fill slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        // Stores the value only; no bit is set and no rebind is requested.
        this.enabled = enabled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so enabled can be set only through setEnabled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
