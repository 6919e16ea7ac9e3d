/*
 * Binds a subscription basket card to four inputs: a subscription item, a basket id, a subscribed
 * flag and a frequency string. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings snapshots and clears the bits, recomputes only the values whose inputs
 * changed, and writes them to the text views and the basket view. The item supplies the
 * free-delivery message, the discount, the currency and the basket's products and price. The
 * subscribed flag picks the monthly or weekly strings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.api.model.sns.GetSubscriptionListItem;
import com.jalladex.carrefouruae.api.model.sns.Products;
import com.jalladex.carrefouruae.api.model.sns.SubscriptionBasketProduct;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SubscribedBasketView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import adapters.BindingAdapters;
import app.pricing.PriceFormatter;

import java.util.List;

public class SubscriptionBasketItemBinding extends SubscriptionItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long dirtyFlags;

    public SubscriptionBasketItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 slots hold the root at 0, the tagged views at 1 to 6, and the id-mapped dividers and
        // titles at 7 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private SubscriptionBasketItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (View) bindings[12], (MafTextView) bindings[2], (View) bindings[9], (MafTextView) bindings[3], (MafTextView) bindings[8], (View) bindings[11], (MafTextView) bindings[4], (MafTextView) bindings[10], (SubscribedBasketView) bindings[5], (MafButton) bindings[6], (View) bindings[7], (MafTextView) bindings[1]);
        this.dirtyFlags = -1;
        // Slots 1 to 6 are not in the id table, so mapBindings found them by their binding tags,
        // and clearing the tags marks them as taken.
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.basketView.setTag(null);
        this.actionButton.setTag(null);
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of every mask that executeBindings tests, so a full invalidation
            // recomputes and writes every value. It is also the only bit that turns on the basket
            // border.
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each case tests a variable id, and that id matches the one the corresponding setter
        // passes to notifyPropertyChanged. An unknown id returns false. A null for the subscribed
        // id fails on unboxing with NullPointerException, and a value of the wrong type fails the
        // cast.
        if (209 == variableId) {
            setBasketId((String) variable);
        } else if (336 == variableId) {
            setSubscriptionItem((GetSubscriptionListItem) variable);
        } else if (199 == variableId) {
            setSubscribed((Boolean) variable);
        } else if (68 == variableId) {
            setFrequency((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSubscriptionItem(@Nullable GetSubscriptionListItem SubscriptionItem) {
        // The field is written before the bit is set under the lock, so the pass that
        // requestRebind schedules reads the new value. notifyPropertyChanged informs property
        // listeners on this binding.
        this.subscriptionItem = SubscriptionItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(336);
        super.requestRebind();
    }

    @Override
    public void setBasketId(@Nullable String BasketId) {
        this.basketId = BasketId;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    public void setSubscribed(boolean Subscribed) {
        this.subscribed = Subscribed;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }

    @Override
    public void setFrequency(@Nullable String Frequency) {
        this.frequency = Frequency;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a setter that runs during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GetSubscriptionListItem subscriptionItem = this.subscriptionItem;
        String basketId = this.basketId;
        boolean subscribed = this.subscribed;
        String frequency = this.frequency;
        // Dirty bits: 1 item, 2 basket id, 4 subscribed, 8 frequency, 16 full rebind
        String freeDeliveryMessage;
        String discountAmount;
        String totalAmount;
        List<Products> list;
        int subLabelVisibility;
        boolean subDescription1Visibility;
        // Runs when the item changed or on a full rebind. With a null item, the discount is 0.0 so
        // the discount line is hidden, both amounts are formatted from 0.0 with a null currency,
        // and the product list is null.
        if ((dirtyFlags2 & 17) != 0) {
            double discount;
            String currency;
            SubscriptionBasketProduct basket;
            if (subscriptionItem != null) {
                discount = subscriptionItem.getDiscount();
                currency = subscriptionItem.getCurrency();
                basket = subscriptionItem.getBasket();
                freeDeliveryMessage = subscriptionItem.getFreeDeliveryMessage();
            } else {
                discount = 0.0d;
                freeDeliveryMessage = null;
                currency = null;
                basket = null;
            }
            // Only a strictly positive discount shows the discount description, while 0.0 or a
            // negative value hides it.
            subDescription1Visibility = discount > 0.0d;
            discountAmount = PriceFormatter.formatPrice(getRoot().getContext(), discount, currency);
            boolean noFreeDeliveryMessage = freeDeliveryMessage == null;
            if ((dirtyFlags2 & 17) != 0) {
                if (noFreeDeliveryMessage) {
                    dirtyFlags2 |= 1024;
                } else {
                    dirtyFlags2 |= 512;
                }
            }
            double price;
            if (basket != null) {
                list = basket.getProducts();
                price = basket.getPrice();
            } else {
                list = null;
                price = 0.0d;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so the free-delivery text is hidden when the
            // item has no message.
            subLabelVisibility = noFreeDeliveryMessage ? 8 : 0;
            totalAmount = PriceFormatter.formatPrice(getRoot().getContext(), price, currency);
        } else {
            // These are placeholders for definite assignment. The writes below that use them are
            // gated by the same mask 17, so they are never applied.
            freeDeliveryMessage = null;
            discountAmount = null;
            totalAmount = null;
            list = null;
            subLabelVisibility = 0;
            subDescription1Visibility = false;
        }
        String actionText;
        String titleLabel;
        // Runs on a subscribed change or a full rebind. True selects the monthly strings for the
        // button and title, and false selects the weekly ones.
        if ((dirtyFlags2 & 20) != 0) {
            if ((dirtyFlags2 & 20) != 0) {
                if (subscribed) {
                    dirtyFlags2 |= 64 | 256;
                } else {
                    dirtyFlags2 |= 32 | 128;
                }
            }
            // Each string is resolved from the resources of the view it will be set on.
            actionText = this.actionButton.getResources().getString(subscribed ? R.string.view_or_manage_monthly_subscription : R.string.view_or_manage_weekly_subscription);
            titleLabel = subscribed ? this.totalText.getResources().getString(R.string.monthly_subscription) : this.totalText.getResources().getString(R.string.weekly_subscription);
        } else {
            titleLabel = null;
            actionText = null;
        }
        long j = dirtyFlags2;
        // Each write block tests its own input's bit plus 16. For example, setFrequency alone
        // leaves the bits at 8, so only the block for mask 24 runs and only the frequency text
        // changes.
        if ((17 & j) != 0) {
            BindingAdapters.setText(this.nameText, freeDeliveryMessage);
            this.nameText.setVisibility(subLabelVisibility);
            this.basketView.setShowDescription1(subDescription1Visibility);
            this.basketView.setDiscountAmount(discountAmount);
            this.basketView.setBasketProductList(list);
            this.basketView.setTotalAmount(totalAmount);
        }
        if ((j & 24) != 0) {
            BindingAdapters.setText(this.priceText, frequency);
        }
        if ((j & 18) != 0) {
            BindingAdapters.setText(this.statusText, basketId);
        }
        if ((20 & j) != 0) {
            this.basketView.setMonthlySubscription(subscribed);
            BindingAdapters.setText(this.actionButton, actionText);
            BindingAdapters.setText(this.totalText, titleLabel);
        }
        // Among the methods shown, only invalidateAll sets bit 16, so the border is applied on the
        // first pass and after each later full invalidation, never because of a setter.
        if ((j & 16) != 0) {
            this.basketView.setWithBorder(true);
        }
    }

    static {
        includes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.title_divider_view, 7);
        viewsWithIds.put(R.id.delivery_on_every_title_text, 8);
        viewsWithIds.put(R.id.delivery_divider_view, 9);
        viewsWithIds.put(R.id.next_delivery_title_text, 10);
        viewsWithIds.put(R.id.next_delivery_divider_view, 11);
        viewsWithIds.put(R.id.basket_view_divider, 12);
    }
}
