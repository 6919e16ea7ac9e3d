/*
 * Maps the store receipt detail layout into StoreReceiptsDetailsBinding across seventeen slots:
 * the root, the scrolled content, two toolbar includes, ten receipt section includes, the view
 * switcher and its two pages. mapBindings fills the array and turns each include into its nested
 * binding. The private constructor then hands each slot to the base in the base's parameter order,
 * clears the two containers' tags and schedules a first pass. No variables exist, so each later
 * pass only resets the dirty flag under the binding's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

/**
 * The store receipt detail screen (fragment_store_receipts_details): the toolbar and selection
 * header under the root, the receipt's included parts and the category/item switcher in the
 * scrolled content (slot 1).
 */
public class EReceiptsDetailsBinding extends StoreReceiptsDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized to the 17 slots; only the containers at slots 0 and 1 carry includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The root holds both toolbars: the app toolbar goes to slot 2 and the share toolbar to
        // slot 3. Names, slots and layout ids are matched by array position, so the three arrays
        // must keep the same length and order.
        sIncludes.setIncludes(0,
            new String[] {"layout_app_toolbar", "layout_share_toolbar"},
            new int[] {2, 3},
            new int[] {R.layout.layout_app_toolbar, R.layout.layout_share_toolbar});
        // The scrolled content at slot 1 holds the ten receipt sections in slots 4 through 13,
        // from the header to the other details, matched by position as above.
        sIncludes.setIncludes(1,
            new String[] {"layout_e_receipts_details_header", "layout_e_receipts_details_header_total_items",
                "layout_e_receipts_details_share_header", "layout_e_receipts_details_footer_payment",
                "layout_e_receipts_details_footer_discount", "layout_e_receipts_details_footer_summary",
                "layout_e_receipts_details_footer_my_club", "layout_e_receipts_details_footer_transaction_details",
                "layout_e_receipts_details_footer_bar_code", "layout_e_receipts_details_footer_other_details"},
            new int[] {4, 5, 6, 7, 8, 9, 10, 11, 12, 13},
            new int[] {R.layout.layout_e_receipts_details_header, R.layout.layout_e_receipts_details_header_total_items,
                R.layout.layout_e_receipts_details_share_header, R.layout.layout_e_receipts_details_footer_payment,
                R.layout.layout_e_receipts_details_footer_discount, R.layout.layout_e_receipts_details_footer_summary,
                R.layout.layout_e_receipts_details_footer_my_club, R.layout.layout_e_receipts_details_footer_transaction_details,
                R.layout.layout_e_receipts_details_footer_bar_code, R.layout.layout_e_receipts_details_footer_other_details});
        // These views are found by id rather than by tag: the switcher goes to slot 14 and its
        // category and item pages to slots 15 and 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_switcher, 14);
        sViewsWithIds.put(R.id.category_layout, 15);
        sViewsWithIds.put(R.id.item_layout, 16);
    }

    public EReceiptsDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, 0 to 16, cover every index set above; a smaller count would leave the
        // highest slots out of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private EReceiptsDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes views in its own order, not slot order. For example, the header at slot 4
        // is passed twelfth, the toolbars at slots 3 and 2 come next, and the switcher comes last.
        // Each cast must match the include's binding class, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter.ReceiptCategoryLayout) bindings[15]
            , (com.jalladex.carrefouruae.feature.storereceiptsdetails.adapter.ReceiptItemLayout) bindings[16]
            , (IconRowBinding) bindings[12]
            , (HeaderItemsBinding) bindings[8]
            , (ImageRowBinding) bindings[10]
            , (ItemSummaryBinding) bindings[13]
            , (EightTextRowBinding) bindings[7]
            , (FourPanelBinding) bindings[9]
            , (ThreeRowSummaryBinding) bindings[11]
            , (RelativeTextBinding) bindings[5]
            , (CheckableItemBinding) bindings[6]
            , (QuadTextBinding) bindings[4]
            , (app.titanium.databinding.ShareToolbarBinding) bindings[3]
            , (app.titanium.databinding.ToolbarLayoutBinding) bindings[2]
            , (android.widget.ViewSwitcher) bindings[14]
            );
        ((View) bindings[0]).setTag(null);
        ((View) bindings[1]).setTag(null);
        // Tags the root with this binding, so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used; any non-zero value means a pass is pending.
            mDirtyFlags = 0x1L;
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so a pass counts as pending before the constructor's
     * invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
