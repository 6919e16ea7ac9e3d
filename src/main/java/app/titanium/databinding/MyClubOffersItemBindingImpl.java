/*
 * Binds the offer item layout, whose root is a card view, to its typed fields without any
 * variables or observed data. Static tables map each child view id to a slot. The constructor
 * walks the tree once through mapBindings, casts the slots into the superclass fields and keeps
 * the root card in a private field. After construction the binding is marked dirty, and
 * executeBindings only resets that mark.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.R;

public class MyClubOffersItemBindingImpl extends MyClubOffersItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Slot 0 is kept for the root, so the five ids take slots 1 to 5 and the array size passed
        // to mapBindings is 6.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageview_img_offer, 1);
        viewsWithIds.put(R.id.textview_discount_percentage, 2);
        viewsWithIds.put(R.id.textview_title, 3);
        viewsWithIds.put(R.id.textview_caption, 4);
        viewsWithIds.put(R.id.textview_credit_loyalty_points, 5);
    }
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    private long dirtyFlags = -1L;
    public MyClubOffersItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private MyClubOffersItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: captionText comes from
        // slot 4 and discountPercentageText from slot 2, as the id table sets, so changing that
        // table means changing these indices too.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the mapping tag on the root card; setRootTag then records this binding on the
        // root so it can be found from the view.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is reported while any dirty bit is set, which after construction means 0x1
        // until the scheduled rebind runs.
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
        // Resets the flags under the same lock that invalidateAll and hasPendingBindings use, so a
        // concurrent invalidation is either seen before the reset or sets its bit afterwards.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
