/*
 * Binds a leaflet details screen made of a toolbar, the leaflet image, action icons, a scroll
 * container and a product list, with nothing bound from variables. Every view except the root is
 * located through sViewsWithIds. The constructor passes all seventeen views to the superclass in
 * the order its constructor declares, not by index. invalidateAll sets bit 1 and requests a
 * rebind, and executeBindings only clears the flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LeafletDetailsBinding2 extends CardListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    public LeafletDetailsBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Seventeen slots: slot 0 is the root ConstraintLayout, and slots 1 through 16 match the
        // indices put into sViewsWithIds below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 17, sIncludes, sViewsWithIds));
    }

    private LeafletDetailsBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Each cast must match the type of the view found at that index; a mismatch throws
        // ClassCastException during construction.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[11], (CardView) objArr[14], (ConstraintLayout) objArr[0], (FrameLayout) objArr[15], (NestedScrollView) objArr[13], (AppCompatImageView) objArr[9], (MafTextView) objArr[6], (AppCompatImageView) objArr[7], (LinearLayout) objArr[3], (MafTextView) objArr[12], (AppCompatImageView) objArr[5], (AppCompatImageView) objArr[8], (RecyclerView) objArr[16], (AppCompatImageView) objArr[10], (CardView) objArr[2], (View) objArr[1], (MafTextView) objArr[4]);
        this.mDirtyFlags = -1;
        // Only the root's tag is cleared here, because the other views were located by id.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted with true, and none is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object obj, int branchId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Keys are view ids and values are the slot each view takes in the mapping array, so an
        // index here must agree with the cast used for it in the constructor.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.top_view, 1);
        sViewsWithIds.put(R.id.tool_bar, 2);
        sViewsWithIds.put(R.id.ll_switch_btn, 3);
        sViewsWithIds.put(R.id.tv_validity, 4);
        sViewsWithIds.put(R.id.more_leaflet_view, 5);
        sViewsWithIds.put(R.id.leaflet_size, 6);
        sViewsWithIds.put(R.id.leafletView, 7);
        sViewsWithIds.put(R.id.plpview, 8);
        sViewsWithIds.put(R.id.download, 9);
        sViewsWithIds.put(R.id.share, 10);
        sViewsWithIds.put(R.id.arrow, 11);
        sViewsWithIds.put(R.id.more_leaflet_icon, 12);
        sViewsWithIds.put(R.id.details_scroll_view, 13);
        sViewsWithIds.put(R.id.card_container, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.recommendedProductsRecyclerView, 16);
    }
}
