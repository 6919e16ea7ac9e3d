/*
 * Binds the list item layout, rooted at a card view, to its typed fields without variables or
 * observed data. The static id table gives slots 1 to 4 to the inner layout, the image and the two
 * text views, and slot 0 is the root. The constructor maps the tree once, distributes the slots
 * into the superclass fields and schedules a single rebind that only clears the dirty flag.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.R;

public class PdfListItemBindingImpl extends PdfListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Each id's number is its index in the array that mapBindings returns; with four ids plus
        // the root, that array has size 5.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.mainLayout, 1);
        viewsWithIds.put(R.id.imageview_Promo, 2);
        viewsWithIds.put(R.id.textview_dates, 3);
        viewsWithIds.put(R.id.textview_title, 4);
    }

    private long dirtyFlags = -1L;
    public PdfListItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PdfListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order: promoImage is slot 2 while mainLayout, the
        // next parameter, is slot 1, as the id table sets.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            );
        // The root card carried a tag only for mapping; it is cleared here, and setRootTag records
        // the binding on the root instead.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so any earlier bit state becomes 0x1 until
                // executeBindings resets it to zero.
                dirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
