/*
 * Binds a subscribe-and-save screen in which a progress-bar layout is included as a nested
 * binding, and five of the setters feed values into views. Each of those setters stores its value,
 * ORs its own bit into mDirtyFlags, notifies observers of its id and requests a rebind.
 * executeBindings snapshots and clears the flags, then writes only the views whose mask overlaps a
 * set bit; bit 128 from invalidateAll matches every mask. Invalidation, pending checks, lifecycle
 * owner and execution are all forwarded to the included loader binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.DeliveryChargeProgressStripView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscribedBasketView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionFooterView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionHeaderView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionItemView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SubscribeAndSaveBinding2 extends SubscriptionBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final FrameLayout mboundView0;

    static {
        // The include table is sized to the 21 mapping slots; the progress-bar layout is included
        // under slot 0 (the root), and its binding lands in slot 8.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(21);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_progress_bar"}, new int[]{8}, new int[]{com.cysanex.base.R.layout.layout_progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.ll_subscribe, 9);
        sparseIntArray.put(R.id.ll_header, 10);
        sparseIntArray.put(R.id.tv_header, 11);
        sparseIntArray.put(R.id.weekly_monthly_radio_group, 12);
        sparseIntArray.put(R.id.weekly_radio_button, 13);
        sparseIntArray.put(R.id.monthly_radio_button, 14);
        sparseIntArray.put(R.id.ll_details, 15);
        sparseIntArray.put(R.id.subscribe_item_view, 16);
        sparseIntArray.put(R.id.item_details_divider, 17);
        sparseIntArray.put(R.id.tv_item_total_title, 18);
        sparseIntArray.put(R.id.footer_view, 19);
        sparseIntArray.put(R.id.delivery_charge_progress_strip_view, 20);
    }

    public SubscribeAndSaveBinding2(DataBindingComponent dataBindingComponent, View view) {
        // Slot 0 is the root FrameLayout, slots 1 to 7 are found by tag, slot 8 holds the include,
        // and slots 9 to 20 come from the ids below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 21, sIncludes, sViewsWithIds));
    }

    private SubscribeAndSaveBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 declares one observable local field, the included loader binding, which
        // onFieldChange handles as local id 0.
        super(dataBindingComponent, view, 1, (SubscribedBasketView) objArr[6], (DeliveryChargeProgressStripView) objArr[20], (SubscriptionFooterView) objArr[19], (SubscriptionHeaderView) objArr[1], (View) objArr[17], (ConstraintLayout) objArr[15], (LinearLayout) objArr[10], (LinearLayout) objArr[9], (AppCompatRadioButton) objArr[14], (LoaderViewBinding) objArr[8], (SubscriptionItemView) objArr[16], (MafButton) objArr[7], (MafTextView) objArr[3], (MafTextView) objArr[11], (MafTextView) objArr[18], (MafTextView) objArr[4], (MafTextView) objArr[5], (MafTextView) objArr[2], (RadioGroup) objArr[12], (AppCompatRadioButton) objArr[13]);
        this.mDirtyFlags = -1;
        this.basketView.setTag((Object) null);
        this.headerView.setTag((Object) null);
        FrameLayout frameLayout = (FrameLayout) objArr[0];
        this.mboundView0 = frameLayout;
        frameLayout.setTag((Object) null);
        setContainedBinding(this.loaderView);
        this.saveButton.setTag((Object) null);
        this.noteText.setTag((Object) null);
        this.savingsText.setTag((Object) null);
        this.priceText.setTag((Object) null);
        this.labelText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // The loader is checked after the lock is released, so this binding's monitor is not held
        // while the loader takes its own; the result is true if either binding has work.
        if (this.loaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128;
        }
        // The include is invalidated too, so a full rebind here also reruns its bindings through
        // executeBindingsOn at the end of executeBindings.
        this.loaderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 85 and 199 cast to Boolean and then unbox into the boolean setters, so a null value
        // throws NullPointerException; an unknown id returns false.
        if (54 == variableId) {
            setBasketText((String) variable);
        } else if (181 == variableId) {
            setHeaderText((String) variable);
        } else if (338 == variableId) {
            setDeliveryText((String) variable);
        } else if (85 == variableId) {
            setSelected((Boolean) variable);
        } else if (324 == variableId) {
            setFooterText((String) variable);
        } else if (199 != variableId) {
            return false;
        } else {
            setExpanded((Boolean) variable);
        }
        return true;
    }

    @Override
    public void setBasketText(String basketText) {
        this.mBasketText = basketText;
    }

    @Override
    public void setHeaderText(String headerText) {
        // This value goes into mDeliveryText with bit 4, and executeBindings writes it into
        // priceText.
        this.mDeliveryText = headerText;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }

    @Override
    public void setDeliveryText(String deliveryText) {
        // Stored in mFooterText with bit 8; executeBindings writes it to savingsText.
        this.mFooterText = deliveryText;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }

    @Override
    public void setSelected(boolean isExpanded) {
        // Stored in mIsExpanded with bit 16; it drives headerView's existing-subscription state
        // and noteText's visibility.
        this.mIsExpanded = isExpanded;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setFooterText(String footerText) {
        // Stored in mHeaderText with bit 32; it becomes the saveButton text.
        this.mHeaderText = footerText;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }

    @Override
    public void setExpanded(boolean isSelected) {
        // Stored in mIsSelected with bit 64; it picks monthly or weekly mode for basketView and
        // the confirmation string for labelText.
        this.mIsSelected = isSelected;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.loaderView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the loader; any other id reports no change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProgressBar((LoaderViewBinding) object, fieldId);
    }

    private boolean onChangeProgressBar(LoaderViewBinding progressBar, int fieldId) {
        // Only field id 0 of the loader sets bit 1, which keeps hasPendingBindings true until the
        // next executeBindings clears the flags; other fields return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int deliveryTextVisibility;
        String expandCollapseDetails;
        String mView;
        boolean isMonthlySubscription = false;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mDeliveryText2 = this.mDeliveryText;
        String mFooterText = this.mFooterText;
        boolean isMonthlySubscription2 = this.mIsExpanded;
        String headerText = this.mHeaderText;
        Boolean mView3 = this.mIsSelected;
        // Mask 144 is bit 16 (setSelected) or bit 128 (full invalidation). Example:
        // setSelected(true) sets the flags to 16, 16 & 144 is nonzero, and noteText gets 0
        // (View.VISIBLE); false gives 8 (View.GONE).
        if ((dirtyFlags & 144) != 0) {
            if ((dirtyFlags & 144) != 0) {
                if (isMonthlySubscription2) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            deliveryTextVisibility = isMonthlySubscription2 ? 0 : 8;
        } else {
            deliveryTextVisibility = 0;
        }
        // Mask 192 is bit 64 (setExpanded) or bit 128; safeUnbox turns a null mIsSelected into
        // false, which selects the weekly string.
        if ((dirtyFlags & 192) != 0) {
            isMonthlySubscription = ViewDataBinding.safeUnbox(mView3);
            if ((dirtyFlags & 192) != 0) {
                if (isMonthlySubscription) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if (isMonthlySubscription) {
                mView = this.labelText.getResources().getString(R.string.confirmation_added_to_monthly_subscription);
            } else {
                mView = this.labelText.getResources().getString(R.string.confirmation_added_to_weekly_subscription);
            }
            expandCollapseDetails = mView;
        } else {
            expandCollapseDetails = null;
        }
        if ((dirtyFlags & 192) != 0) {
            this.basketView.setMonthlySubscription(isMonthlySubscription);
            TextViewBindingAdapter.setText(this.labelText, expandCollapseDetails);
        }
        // Bit 128 is set only by invalidateAll, so the border is applied on full rebinds, starting
        // with the one after construction.
        if ((dirtyFlags & 128) != 0) {
            this.basketView.setWithBorder(true);
        }
        if ((dirtyFlags & 144) != 0) {
            this.headerView.setExistingSubscription(isMonthlySubscription2);
            this.noteText.setVisibility(deliveryTextVisibility);
        }
        // Masks 160, 136 and 132 pair bits 32, 8 and 4 with 128, so each text view updates when
        // its own setter ran or on a full invalidation.
        if ((dirtyFlags & 160) != 0) {
            TextViewBindingAdapter.setText(this.saveButton, headerText);
        }
        if ((dirtyFlags & 136) != 0) {
            TextViewBindingAdapter.setText(this.savingsText, mFooterText);
        }
        if ((dirtyFlags & 132) != 0) {
            TextViewBindingAdapter.setText(this.priceText, mDeliveryText2);
        }
        // Runs the loader's pending bindings after this binding's own views are set.
        ViewDataBinding.executeBindingsOn(this.loaderView);
    }
}
