/*
 * Binds a price range filter layout with min and max text views and a RangeSlider under a
 * RelativeLayout root. A filter model passed through setVariable (id 247) or setPriceRangeFilter
 * is only stored in a field; no dirty bit is set and no rebind is requested. executeBindings just
 * clears the flags, so hasPendingBindings reports true only between invalidateAll and the next
 * binding pass.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.slider.RangeSlider;

public class PriceRangeFilterBinding2 extends PriceRangeFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.price_min_textview, 1);
        sViewsWithIds.put(R.id.price_max_textview, 2);
        sViewsWithIds.put(R.id.price_rangebar, 3);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    private long dirtyFlags;

    public PriceRangeFilterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PriceRangeFilterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                                     @NonNull Object[] bindings) {
        // The slots are passed to the superclass out of map order: slot 2 (the max text view)
        // first, then slot 1 (the min text view), then the slider in slot 3. Keep this order if
        // the superclass parameters change.
        super(bindingComponent, root, 0, (MafTextView) bindings[2],
            (MafTextView) bindings[1], (RangeSlider) bindings[3]);
        // -1 marks everything dirty; invalidateAll just below replaces it with 2.
        dirtyFlags = -1;

        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the price range filter model.
     *
     * @param item The filter model containing range data.
     */
    @Override
    public void setPriceRangeFilter(@Nullable PriceRangeFilter item) {
        this.mPriceRangeFilter = item;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * Called to determine whether any of the initialized bindings have pending updates.
     *
     * @return {@code true} if pending updates exist; {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the only bit this class ever sets, so pending state comes only from
            // invalidation.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (247 == variableId) {
            PriceRangeFilter item = (PriceRangeFilter) variable;
            setPriceRangeFilter(item);
        } else {
            // Any id other than 247 is refused with false.
            handled = false;
        }
        return handled;
    }
}
