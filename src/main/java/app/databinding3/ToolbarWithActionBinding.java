/*
 * Binds a toolbar with an icon, a title and a subtitle to a DeliveryRepository item and a Boolean
 * flag, and routes clicks on the icon and the title back to the item. setItem sets bit 1 and
 * setFlag sets bit 2, each notifying its own id; invalidateAll sets bit 4. executeBindings
 * restyles all three views from the flag on bit 2 or bit 4, and attaches the click listeners only
 * on bit 4. The item is read when a click arrives instead of being bound to a view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.toolbar.CarrefourToolbar;

import app.callback.ClickActions;
import di.DeliveryRepository;
import ui2.BindingAdapters;

public class ToolbarWithActionBinding extends ImageTextBinding implements ClickActions.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    private long mDirtyFlags;
    private final CarrefourToolbar toolbar;

    public ToolbarWithActionBinding(DataBindingComponent dataBindingComponent, View view) {
        // Four slots, all found by tag because sViewsWithIds is null: the toolbar root, the icon,
        // the title and the subtitle.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarWithActionBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ImageView) objArr[1], (MafTextView) objArr[2], (MafTextView) objArr[3]);
        this.mDirtyFlags = -1;
        this.iconView.setTag((Object) null);
        CarrefourToolbar carrefourToolbar = (CarrefourToolbar) objArr[0];
        this.toolbar = carrefourToolbar;
        carrefourToolbar.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        setRootTag(view);
        // Each listener carries this binding and a source id, and onClick switches on those same
        // ids. They are built before invalidateAll, whose bit 4 makes the first executeBindings
        // attach them.
        this.mCallback2 = new ClickActions(this, 2);
        this.mCallback1 = new ClickActions(this, 1);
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
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 367 carries the item and id 124 the flag; other ids return false.
        if (367 == variableId) {
            setItem((DeliveryRepository) variable);
        } else if (124 != variableId) {
            return false;
        } else {
            setFlag((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setItem(DeliveryRepository item) {
        this.mItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(367);
        super.requestRebind();
    }

    @Override
    public void setFlag(Boolean flag) {
        this.mFlag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean bool = this.mFlag;
        // Mask 6 means the flag (bit 2) or a full invalidation (bit 4), and a null flag is passed
        // to the adapters as it is. Bit 1 alone, from setItem, updates no view.
        if ((j & 6) != 0) {
            BindingAdapters.setIconVisibility(this.iconView, bool);
            BindingAdapters.setTextState(this.titleText, bool);
            BindingAdapters.setTextState(this.subtitleText, bool);
        }
        // Only bit 4 attaches the listeners, so they are set once per full invalidation rather
        // than on each setter call.
        if ((4 & j) != 0) {
            this.iconView.setOnClickListener(this.mCallback1);
            this.titleText.setOnClickListener(this.mCallback2);
        }
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = null;
        sViewsWithIds = sparseIntArray;
    }

    // 1: icon clicked, 2: title clicked
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // The item is read when the click arrives, so a later setItem takes effect without
                // a rebind; with no item the click does nothing.
                DeliveryRepository item = this.mItem;
                if (item != null) {
                    item.setExpanded(false);
                }
                break;
            }
            case 2: {
                DeliveryRepository item = this.mItem;
                if (item != null) {
                    item.close();
                }
                break;
            }
        }
    }
}
