/*
 * Binds a subscription details screen from thirteen variables routed through setVariable, plus an
 * included header layout kept as a child binding. Most setters store a value, set one bit between
 * 0x2 and 0x2000 and request a rebind; invalidateAll sets 0x4000 and invalidates the child.
 * executeBindings snapshots and clears the flags and derives visibilities and formatted strings
 * only for blocks whose own bit or the full-refresh bit is set. It then applies them to the views
 * and runs the child last. Each mask is a variable bit ORed with 0x4000, so one full pass
 * refreshes every bound view.
 */
package app.databinding3;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import app.bindings.HelpCenterBindingAdapters;

import java.util.Locale;

@SuppressWarnings("unchecked")
public class SubscriptionDetailsBinding extends SubscribeAndSaveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-two slots, 0 through 21. The include in the root inflates layout_maf_progress_bar
        // into slot 14, which the superclass receives as an IconContainerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, new String[] {"layout_maf_progress_bar"}, new int[] {14}, new int[] {com.jalladex.carrefouruae.R.layout.layout_maf_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Slots 15 to 21 are views with no expressions, found by id instead of by tag.
        sViewsWithIds.put(R.id.footer_view, 15);
        sViewsWithIds.put(R.id.textView13, 16);
        sViewsWithIds.put(R.id.delivery_day_tv, 17);
        sViewsWithIds.put(R.id.scheduled_delivery_tv, 18);
        sViewsWithIds.put(R.id.payment_method_tv, 19);
        sViewsWithIds.put(R.id.delivery_address_tv, 20);
        sViewsWithIds.put(R.id.item_details_divider, 21);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final MafTextView noteView;
    @NonNull
    private final MafTextView manageSavingView;

    private long mDirtyFlags = -1L;


    public SubscriptionDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SubscriptionDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, the included binding at slot 14; the other arguments fill
        // superclass view fields in its constructor order.
        super(bindingComponent, root, 1
                , (com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscribedBasketView) bindings[7]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[13]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
                , (com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionFooterView) bindings[15]
                , (android.view.View) bindings[21]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (IconContainerBinding) bindings[14]
                , (android.widget.ImageView) bindings[10]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[18]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
                );
        this.basketView.setTag(null);
        this.actionButton.setTag(null);
        this.subtitleText.setTag(null);
        this.badgeText.setTag(null);
        // Makes the header binding a child, so its rebind requests go through this binding.
        setContainedBinding(this.subscribedHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.noteView = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2];
        this.noteView.setTag(null);
        this.manageSavingView = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6];
        this.manageSavingView.setTag(null);
        this.iconImage.setTag(null);
        this.labelText.setTag(null);
        this.originalPriceText.setTag(null);
        this.noteText.setTag(null);
        this.helpText.setTag(null);
        this.linkText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16384 is 0x4000, the full-refresh bit that every block in executeBindings tests.
            mDirtyFlags = 16384L;
        }
        // The child is invalidated too, so a full refresh also reaches the header's own views.
        subscribedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts, because executeBindings here is what runs it.
        if (subscribedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (191 == variableId) {
            // This cast unboxes, so passing null for this id throws NullPointerException. The same
            // holds for the other int and boolean casts below.
            setSubscribed((boolean) variable);
        }
        else if (208 == variableId) {
            setTotal((String) variable);
        }
        else if (91 == variableId) {
            setDescription((android.text.Spanned) variable);
        }
        else if (35 == variableId) {
            setBasketCount((int) variable);
        }
        else if (199 == variableId) {
            // Unlike the other primitive setters, this one turns a null value into false through
            // safeUnbox.
            setAutoRenew(ViewDataBinding.safeUnbox((Boolean) variable));
        }
        else if (55 == variableId) {
            setSubtotal((String) variable);
        }
        else if (334 == variableId) {
            setFooter((String) variable);
        }
        else if (67 == variableId) {
            setSavingsText((String) variable);
        }
        else if (68 == variableId) {
            setDeliveryText((String) variable);
        }
        else if (277 == variableId) {
            setTitle((String) variable);
        }
        else if (276 == variableId) {
            setRecurring((boolean) variable);
        }
        else if (184 == variableId) {
            setFrequency((int) variable);
        }
        else if (194 == variableId) {
            setNextDate((String) variable);
        }
        else {
            // Unknown ids return false and leave all state as it was.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so lifecycle-aware values in the header observe the same owner as
        // this screen.
        this.subscribedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressBarChanged((IconContainerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onProgressBarChanged(IconContainerBinding ProgressBar, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks a change to all of the child's properties, and returning true
            // schedules a rebind. Other field ids return false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSubscribed(boolean Subscribed) {
        this.mIsSubscribed = Subscribed;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public void setTotal(@Nullable String Total) {
        this.mDeliveryText = Total;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable android.text.Spanned Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    @Override
    public void setBasketCount(int BasketCount) {
        this.mQuantity = BasketCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setAutoRenew(boolean AutoRenew) {
        this.mAutoRenew = AutoRenew;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable String Footer) {
        this.mTotalText = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(334);
        super.requestRebind();
    }
    @Override
    public void setSubtotal(@Nullable String Subtotal) {
        this.mCurrencyName = Subtotal;
    }
    @Override
    public void setSavingsText(@Nullable String SavingsText) {
        this.mNextDeliveryText = SavingsText;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    @Override
    public void setDeliveryText(@Nullable String DeliveryText) {
        this.mSubtotalText = DeliveryText;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mSavingsText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
    @Override
    public void setRecurring(boolean isRecurring) {
        this.mIsRecurring = isRecurring;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(276);
        super.requestRebind();
    }
    @Override
    public void setFrequency(int Frequency) {
        this.mFrequency = Frequency;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setNextDate(@Nullable String NextDate) {
        this.mFrequencyText = NextDate;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(194);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets a fresh bit and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read once into a local, so this pass works from one snapshot; later writes
        // wait for the next pass.
        boolean isSubscribed = this.mIsSubscribed;
        java.lang.String deliveryText = this.mDeliveryText;
        android.text.Spanned description = this.mDescription;
        int quantity = this.mQuantity;
        java.lang.Boolean autoRenew = this.mAutoRenew;
        java.lang.String totalText = this.mTotalText;
        java.lang.String nextDeliveryText = this.mNextDeliveryText;
        java.lang.String subtotalText = this.mSubtotalText;
        java.lang.String savingsText = this.mSavingsText;
        boolean isRecurring = this.mIsRecurring;
        int frequency = this.mFrequency;
        java.lang.String frequencyText = this.mFrequencyText;
        boolean isSubscribedBoolean = false;
        boolean isSubscribedBoolean1 = false;
        int isSubscribedVISIBLEGONE = 0;
        java.lang.String headerText = null;
        boolean descriptionJavaLangObjectNull = false;
        int descriptionVISIBLEGONE = 0;
        boolean autoRenewBooleanUnboxAutoRenew = false;
        java.lang.String basketValueText = null;
        java.lang.String manageSavingText = null;
        int manageSavingViewVISIBLEGONE = 0;
        java.lang.String badgeTextAndroidStringQuantityFormat = null;
        java.lang.String badgeTextValue = null;

        // 0x4002 is the subscribed bit plus the full-refresh bit. Example: subscribed true gives
        // !true = false, so the scroll view becomes GONE and the action button is not clickable.
        // False shows the scroll view and makes the button clickable.
        if ((dirtyFlags & 0x4002L) != 0) {
            isSubscribedBoolean = isSubscribed;
            if ((dirtyFlags & 0x4002L) != 0) {
                if (isSubscribedBoolean) {
                    // The branch bits 0x8000 to 0x400000 are set in the local copy only, and
                    // nothing below reads them.
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }

            // read !isSubscribed
            isSubscribedBoolean1 = !isSubscribedBoolean;

            if(isSubscribedBoolean1) {
                isSubscribedVISIBLEGONE = android.view.View.VISIBLE;
            } else {
                isSubscribedVISIBLEGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            // Formats the value passed to setTotal into the scheduled deliveries string resource,
            // using originalPriceText's resources.
            headerText = originalPriceText.getResources().getString(R.string.sns_scheduled_deliveries_formatter, deliveryText);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // A null description hides noteView; any non-null Spanned, even an empty one, shows
            // it.
            descriptionJavaLangObjectNull = description != null;
            if ((dirtyFlags & 0x4008L) != 0) {
                if (descriptionJavaLangObjectNull) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if(descriptionJavaLangObjectNull) {
                descriptionVISIBLEGONE = android.view.View.VISIBLE;
            } else {
                descriptionVISIBLEGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x4020L) != 0) {
            // True picks the monthly basket value string, and false or null picks the weekly one.
            // The same unboxed value later drives basketView's monthly mode, so the two stay in
            // step.
            autoRenewBooleanUnboxAutoRenew = androidx.databinding.ViewDataBinding.safeUnbox(autoRenew);
            if ((dirtyFlags & 0x4020L) != 0) {
                if (autoRenewBooleanUnboxAutoRenew) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
            if (autoRenewBooleanUnboxAutoRenew) {
                basketValueText = helpText.getResources().getString(R.string.sns_monthly_subscription_basket_value);
            } else {
                basketValueText = helpText.getResources().getString(R.string.sns_weekly_basket_value);
            }
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            // The value passed to setTitle is formatted into the manage saving message.
            manageSavingText = manageSavingView.getResources().getString(R.string.sns_manage_saving_msg, savingsText);
        }
        if ((dirtyFlags & 0x4800L) != 0) {
            if ((dirtyFlags & 0x4800L) != 0) {
                // isRecurring alone decides whether manageSavingView is shown: true gives VISIBLE,
                // false gives GONE.
                if (isRecurring) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if(isRecurring) {
                manageSavingViewVISIBLEGONE = android.view.View.VISIBLE;
            } else {
                manageSavingViewVISIBLEGONE = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x5000L) != 0) {
            // Example: frequency 3 picks the plural form the current locale uses for 3. Formatting
            // with Locale.ENGLISH then fills any number specifier with ASCII digits, whatever the
            // device locale.
            badgeTextAndroidStringQuantityFormat = badgeText.getResources().getQuantityString(R.plurals.items, frequency);
            badgeTextValue = String.format(Locale.ENGLISH, badgeTextAndroidStringQuantityFormat, Integer.valueOf(frequency));
        }

        if ((dirtyFlags & 0x4020L) != 0) {
            // Both calls in this block follow the same autoRenew value, so the basket mode and the
            // help text cannot disagree.
            this.basketView.setMonthlySubscription(autoRenewBooleanUnboxAutoRenew);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helpText, basketValueText);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // This is a fixed value, so it is applied only on the full pass.
            this.basketView.setWithBorder(false);
        }
        if ((dirtyFlags & 0x4002L) != 0) {
            // Clickability and scroll view visibility come from the same negated flag, so they
            // change together.
            this.actionButton.setClickable(isSubscribedBoolean1);
            this.scrollView.setVisibility(isSubscribedVISIBLEGONE);
        }
        if ((dirtyFlags & 0x4100L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, nextDeliveryText);
        }
        // 0x5000 is the frequency bit 0x1000 plus the full-refresh bit, matching the block that
        // built badgeTextValue.
        if ((dirtyFlags & 0x5000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, badgeTextValue);
        }
        if ((dirtyFlags & 0x4008L) != 0) {
            // Visibility and text are set together, so a null description also clears the text.
            this.noteView.setVisibility(descriptionVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, description);
        }
        // Visibility and text for this view use separate masks, because they depend on different
        // setters.
        if ((dirtyFlags & 0x4800L) != 0) {
            this.manageSavingView.setVisibility(manageSavingViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x4400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.manageSavingView, manageSavingText);
        }
        if ((dirtyFlags & 0x4010L) != 0) {
            HelpCenterBindingAdapters.setImageResourceId(this.iconImage, quantity);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // 0x6000 combines bit 0x2000 from setNextDate with the full-refresh bit.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, frequencyText);
        }
        if ((dirtyFlags & 0x4004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, headerText);
        }
        if ((dirtyFlags & 0x4080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, totalText);
        }
        if ((dirtyFlags & 0x4200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, subtotalText);
        }
        // Runs last, so the header binds in the same pass after this binding's views.
        executeBindingsOn(subscribedHeader);
    }
}
