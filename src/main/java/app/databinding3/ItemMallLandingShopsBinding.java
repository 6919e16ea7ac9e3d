/*
 * Maps the mall category card's four views into ImageCardTextBinding and keeps the dirty-flag
 * cycle with nothing to bind. The public constructor fills the slots from the card's tag and the
 * id table. The private one passes them on in the base's order, clears the card's tag, tags the
 * root and schedules a first pass. Later passes only clear the flag under the binding's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binds the mall category card: the card root, its image and the two texts. The adapter writes the
 * views itself, so there are no variables.
 */
public class ItemMallLandingShopsBinding extends ImageCardTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The image, title and subtitle go to slots 1 to 3; the card itself is slot 0, found by
        // its tag.
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.iconImage, 1);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.titleText, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.subtitleText, 3);
    }

    /**
     * -1 sets every bit, so a pass counts as pending until the constructor's invalidateAll narrows
     * the flag to 1.
     */
    private long mDirtyFlags = -1L;

    /**
     * Callers must pass a non-null component here; four slots, 0 to 3, are mapped.
     */
    public ItemMallLandingShopsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemMallLandingShopsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's order is image, card, title, subtitle, so slot 1 comes before slot 0. Both
        // text slots are MafTextView, so swapping them would compile but show the title in the
        // subtitle's place.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (CardView) bindings[0],
                (MafTextView) bindings[2],
                (MafTextView) bindings[3]);
        this.cardContainer.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every id, because this binding handles no variable.
        return false;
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
