/*
 * Binds a RelativeLayout root that holds one included layout, layout_maf_progress_bar, and seven
 * id-mapped views. The include's binding fills slot 1 and is exposed as header, of type
 * IconContainerBinding. It is the single observed field, with bit 0x1 for its changes and bit 0x2
 * for a full invalidation. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner all pass through to header after handling this binding's own flags.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SysaRixBinding3 extends SysaRixBinding2 {
    /**
     * 9 slots: the root, one include and seven ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Root view at slot 0. It is kept here because the superclass receives slots 1 to 8.
     */
    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        // The include sits under the root at slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_maf_progress_bar"}, new int[]{1}, new int[]{com.jalladex.carrefouruae.R.layout.layout_maf_progress_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 2 because slots 0 and 1 are the root and the include. For example,
        // sysarix_webview lands in bindings[8] and is passed on as the ObservableWebView.
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.cv_top_parent, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.layout_action_items, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.plpview, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.download, 5);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.share, 6);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_validity, 7);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.sysarix_webview, 8);
    }

    public SysaRixBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private SysaRixBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observed field, header, handled as field 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.jalladex.carrefouruae.feature.sysarix.ObservableWebView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (IconContainerBinding) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Makes this binding header's parent, so a rebind requested by header is routed through
        // here.
        setContainedBinding(header);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0, a change to the whole object, ORs in bit 0x1 and returns true. Other ids
     * leave the flags alone.
     */
    private boolean onChangeProgressBar(IconContainerBinding ProgressBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Runs header's pending bindings after the flags are cleared. This binding writes no view
        // values itself.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending header keeps this returning true even when dirtyFlags is 0.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the field bit. Assigning it drops bit 0x1, which the full pass
            // covers.
            dirtyFlags = 0x2L;
        }
        // header is invalidated too, so it is still pending when executeBindings reaches it.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is mapped. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeProgressBar((IconContainerBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to header, so its observers follow this binding's lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
