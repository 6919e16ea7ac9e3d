/*
 * Binds a layout whose root is a NestedScrollView holding 18 id-mapped views, with no included
 * layouts and no bound variables. The public constructor has the data binding library walk the
 * inflated tree once, using sViewsWithIds to put each id'd view into a fixed slot of an array. The
 * private constructor casts those slots to their view types and hands them to the superclass.
 * After construction the binding tracks only a dirty flag: invalidateAll marks it and requests a
 * rebind, and executeBindings clears it without writing any view values.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AccountMenuBinding extends MoreFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
     * take slots 1 to 18; for example rv_services lands in bindings[3] and reaches the superclass
     * as a RecyclerView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.iv_bannerImageLayout, 1);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.iv_bannerImage, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rv_services, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.cl_telriRia, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.gray_view, 5);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_leaflet_size, 6);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rv_multi, 7);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.iv_singleImage, 8);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.loginView, 9);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.relativeLayout_login, 10);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.textview_login_1, 11);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.button_signIn, 12);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.compose_view_in_store, 13);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.account_menu_recycler_view, 14);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.textview_testing_env, 15);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.textview_version, 16);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_hash_info, 17);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.textview_version_text2, 18);
    }

    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1;

    public AccountMenuBinding(DataBindingComponent bindingComponent, View root) {
        // 19 is the array size: the root at slot 0 plus the 18 mapped ids. It must cover the
        // highest slot used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. No observable fields are tracked, which
            // matches the 0 passed to the superclass.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields there is nothing here to react to, so this reports no change and no
        // rebind follows.
        return false;
    }

    private AccountMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.compose.ui.platform.ComposeView) bindings[13]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (androidx.core.widget.NestedScrollView) bindings[0]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[15]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[18]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
        );
        // Clears the tag that marked this view for binding lookup, which leaves the tag free once
        // the view has been mapped.
        this.scrollView.setTag(null);

        // Attaches this binding to the root view so the binding can later be recovered from that
        // view.
        setRootTag(root);
        // Schedules the first bind pass. Until it runs, dirtyFlags stays nonzero.
        invalidateAll();
    }

}
