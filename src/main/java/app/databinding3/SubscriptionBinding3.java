/*
 * Holds a subscriptions screen made of an included icon-container binding, a no-subscription view
 * and a plans RecyclerView, plus a bindable title, message and count. The subclass implements the
 * three setters. The getters return whatever was last stored, or null before any value is set.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.NoSubscriptionView;

public abstract class SubscriptionBinding3 extends ViewDataBinding {
    /**
     * This is the binding of an included layout, not a view; its own fields give access to the
     * included views.
     */
    @NonNull
    public final IconContainerBinding subscriptionPlans;

    @NonNull
    public final NoSubscriptionView subscriptionView;

    @NonNull
    public final RecyclerView plansRecycler;

    @Bindable
    protected String title;

    @Bindable
    protected String message;

    /**
     * Boxed, so a count that was never set reads null, not 0.
     */
    @Bindable
    protected Integer count;

    /**
     * Arguments follow the field order, with the included binding first.
     */
    protected SubscriptionBinding3(Object _bindingComponent, View _root, int _localFieldCount, IconContainerBinding subscriptionPlans,
                                   NoSubscriptionView subscriptionView, RecyclerView plansRecycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subscriptionPlans = subscriptionPlans;
        this.subscriptionView = subscriptionView;
        this.plansRecycler = plansRecycler;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setMessage(@Nullable String message);

    public abstract void setCount(@Nullable Integer count);

    // Getters of the variables, which MySubscriptionsFragment sets as Kotlin properties.
    @Nullable
    public String getTitle() {
        return title;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    @Nullable
    public Integer getCount() {
        return count;
    }
}
