/*
 * Abstract binding over a subscription layout. Eighteen child references, one of them a nested
 * IconContainerBinding, are stored once in the constructor, and thirteen bindable variables are
 * declared. A subclass implements thirteen abstract setters. The concrete getters read the
 * protected fields directly, so each returns whatever was last stored in the field it reads, or
 * that field's default before then.
 */
package app.databinding3;

import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscribedBasketView;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscriptionFooterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SubscribeAndSaveBinding extends ViewDataBinding {
    @NonNull
    public final SubscribedBasketView basketView;
    @NonNull
    public final MafButton actionButton;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView subtitleText;
    @NonNull
    public final MafTextView priceText;
    @NonNull
    public final SubscriptionFooterView footerView;
    @NonNull
    public final View divider;
    @NonNull
    public final MafTextView badgeText;
    /**
     * Not a View but a nested binding. Its views are reached through its own fields and its root
     * through getRoot().
     */
    @NonNull
    public final IconContainerBinding subscribedHeader;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MafTextView labelText;
    @NonNull
    public final MafTextView amountText;
    @NonNull
    public final MafTextView discountText;
    @NonNull
    public final MafTextView originalPriceText;
    @NonNull
    public final MafTextView noteText;
    @NonNull
    public final MafTextView helpText;
    @NonNull
    public final MafTextView linkText;
    @NonNull
    public final MafTextView buttonText;

    /**
     * The primitive boolean and int variables start as false or 0. The String, Spanned and Boolean
     * ones start as null.
     */
    @Bindable
    protected boolean mIsRecurring;
    @Bindable
    protected Spanned mDescription;
    @Bindable
    protected String mDeliveryText;
    /**
     * A boxed Boolean, so it can hold null as well as true and false. isAutoRenew maps null to
     * false.
     */
    @Bindable
    protected Boolean mAutoRenew;
    @Bindable
    protected String mSubtotalText;
    @Bindable
    protected String mFrequencyText;
    @Bindable
    protected String mNextDeliveryText;
    @Bindable
    protected String mSavingsText;
    @Bindable
    protected int mFrequency;
    @Bindable
    protected String mCurrencyName;
    @Bindable
    protected int mQuantity;
    @Bindable
    protected String mTotalText;
    @Bindable
    protected boolean mIsSubscribed;

    /**
     * Twelve of the parameters share MafTextView, with runs such as labelText through linkText in
     * a row. The compiler cannot catch a swap among them, so the order must follow the field list.
     */
    protected SubscribeAndSaveBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SubscribedBasketView basketView, MafButton actionButton, MafTextView titleText,
        MafTextView subtitleText, MafTextView priceText, SubscriptionFooterView footerView,
        View divider, MafTextView badgeText, IconContainerBinding subscribedHeader,
        ImageView iconImage, MafTextView labelText, MafTextView amountText,
        MafTextView discountText, MafTextView originalPriceText, MafTextView noteText,
        MafTextView helpText, MafTextView linkText, MafTextView buttonText) {
        // Java requires the base arguments to go first, and the root passed here is what getRoot()
        // returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.basketView = basketView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.footerView = footerView;
        this.divider = divider;
        this.badgeText = badgeText;
        this.subscribedHeader = subscribedHeader;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.amountText = amountText;
        this.discountText = discountText;
        this.originalPriceText = originalPriceText;
        this.noteText = noteText;
        this.helpText = helpText;
        this.linkText = linkText;
        this.buttonText = buttonText;
    }

    // The variables as ManageSubscriptionFragment sets them (SubscriptionDetailsBinding stores each
    // in the field its layout shows it from).
    public abstract void setSubscribed(boolean subscribed);

    public abstract void setTotal(@Nullable String total);

    public abstract void setDescription(@Nullable Spanned description);

    /**
     * Takes a primitive int, so there is no null case.
     */
    public abstract void setBasketCount(int basketCount);

    public abstract void setAutoRenew(boolean autoRenew);

    public abstract void setSubtotal(@Nullable String subtotal);

    public abstract void setFooter(@Nullable String footer);

    public abstract void setSavingsText(@Nullable String savingsText);

    public abstract void setDeliveryText(@Nullable String deliveryText);

    public abstract void setTitle(@Nullable String title);

    public abstract void setRecurring(boolean recurring);

    public abstract void setFrequency(int frequency);

    public abstract void setNextDate(@Nullable String nextDate);

    /** The cancel button, as ManageSubscriptionFragment names it. */
    public MafButton getCancelSubscriptionButton() {
        return actionButton;
    }

    /**
     * Reads the bindable field directly; it is false until a value is stored in mIsSubscribed.
     */
    public boolean isSubscribed() {
        return mIsSubscribed;
    }

    public String getTotal() {
        return mDeliveryText;
    }

    /**
     * Returns the stored Spanned as is, or null before one is stored.
     */
    public Spanned getDescription() {
        return mDescription;
    }

    /**
     * Reads mQuantity, an int that is 0 until assigned.
     */
    public int getBasketCount() {
        return mQuantity;
    }

    /**
     * ViewDataBinding.safeUnbox turns a null Boolean into false, so an unset value does not throw.
     * For example, a null mAutoRenew gives false and Boolean.TRUE gives true.
     */
    public boolean isAutoRenew() {
        return safeUnbox(mAutoRenew);
    }

    public String getSubtotal() {
        return mCurrencyName;
    }

    public String getFooter() {
        return mTotalText;
    }

    public String getSavingsText() {
        return mNextDeliveryText;
    }

    public String getDeliveryText() {
        return mSubtotalText;
    }

    public String getTitle() {
        return mSavingsText;
    }

    /**
     * Returns mIsRecurring, which is false by default.
     */
    public boolean isRecurring() {
        return mIsRecurring;
    }

    /**
     * Returns the primitive mFrequency, which is 0 before any assignment.
     */
    public int getFrequency() {
        return mFrequency;
    }

    public String getNextDate() {
        return mFrequencyText;
    }

    /**
     * Returns mCurrencyName, which is null until assigned.
     */
    public String getCurrencyName() {
        return mCurrencyName;
    }
}
