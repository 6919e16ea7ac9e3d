/*
 * Binds one help-center option row: an icon and a title inside a LinearLayout root, plus a divider
 * and an inner RelativeLayout, from a single Option variable (id 176). setOption stores the
 * option, sets bit 1 and requests a rebind; invalidateAll sets bit 2. executeBindings snapshots
 * and clears the flags and, when either bit is set, hands the option's icon URL and the option
 * itself to HelpCenterBindingAdapters to load the image and set the text.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.bindings.HelpCenterBindingAdapters;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.data.model.helpcenter.Option;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * View binding for the  HelpCenter option
 */
public class HelpCenterOptionBinding extends HelpOptionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    private final MafTextView titleView;

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Slots 3 and 4 come from ids; slots 1 and 2 are not listed and are found by mapBindings
        // through their binding tags, which the constructor clears.
        viewsWithIds.put(R.id.root_view, 3);
        viewsWithIds.put(R.id.divider, 4);
    }

    public HelpCenterOptionBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private HelpCenterOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[4], (ImageView) bindings[1], (RelativeLayout) bindings[3]);
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (MafTextView) bindings[2];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean returnValue = true;
        // Only id 176 is accepted; other ids leave the binding unchanged and return false.
        if (176 == variableId) {
            setOption((Option) variable);
        } else {
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public void setOption(@Nullable Option option) {
        this.option = option;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(176);
        super.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlagsValue;
        synchronized (this) {
            dirtyFlagsValue = dirtyFlags;
            dirtyFlags = 0;
        }
        Option option = this.option;
        String iconUrl = null;
        // Mask 3 covers bit 1 (option set) and bit 2 (full invalidation). A null option leaves
        // iconUrl null, and both adapters are still called with null values.
        if ((3 & dirtyFlagsValue) != 0 && option != null) {
            iconUrl = option.getIconUrl();
        }

        if ((dirtyFlagsValue & 3) != 0) {
            HelpCenterBindingAdapters.loadImage(icon, iconUrl);
            HelpCenterBindingAdapters.setOptionText(this.titleView, option);


        }
    }
}
