/*
 * Maps the More tab layout's six slots into MoreFragmentBinding and passes null for every base
 * view the layout lacks. The public constructor fills the slots from the root's tag and the id
 * table. The private one hands five of them to the base, keeps the root privately, clears its tag,
 * tags the root with this binding and invalidates. After that the flag moves between 1 and 0 under
 * the binding's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * fragment_more's binding: its layout holds the views the native More tab uses (the menu, the
 * version, the user's name, the login link and the service cards); the base's other views are not in it and stay null.
 * Nothing is bound, so executeBindings only clears the flag.
 */
public class MoreFragmentBindingImpl extends MoreFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout mainLayout;
    /**
     * Starts at 0 and is set to -1 in the constructor before invalidateAll narrows it to 1;
     * hasPendingBindings only cares whether it is zero.
     */
    private long dirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // The menu, version, name, login text and service list go to slots 1 to 5; slot 0 is the
        // root, found by its tag.
        viewsWithIds.put(R.id.menu_list, 1);
        viewsWithIds.put(R.id.version_text, 2);
        viewsWithIds.put(R.id.title_text, 3);
        viewsWithIds.put(R.id.login_text, 4);
        viewsWithIds.put(R.id.service_list, 5);
    }

    public MoreFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private MoreFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // In the base's order, the menu (slot 1) and version (slot 2) come first, the service list
        // (slot 5) is twelfth, the name (slot 3) is fourteenth and the login text (slot 4) is
        // seventeenth. Every other position is null, so code reading those base fields gets null
        // with this layout.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (MafTextView) bindings[2],
            (ConstraintLayout) null, (ComposeView) null, (ShimmerFrameLayout) null, (AppCompatImageView) null,
            (CardView) null, (AppCompatImageView) null, (CardView) null, (LinearLayout) null,
            (RecyclerView) null, (RecyclerView) bindings[5], (NestedScrollView) null, (MafTextView) bindings[3],
            (MafTextView) null, (MafTextView) null, (MafTextView) bindings[4], (MafTextView) null,
            (MafTextView) null);
        // Makes the flag non-zero straight after the super call; invalidateAll at the end of the
        // constructor then sets it to 1.
        this.dirtyFlags = -1;
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
