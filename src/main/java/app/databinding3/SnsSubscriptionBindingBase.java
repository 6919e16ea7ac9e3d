/*
 * Abstract binding for the fragment_setup_subscription layout. Its final fields give typed access
 * to the screen's views, three of which are nested bindings for included layouts. Its protected
 * fields hold variable values. Callers inflate through the static methods and then push state
 * through the abstract setters. Because the setters are abstract, the concrete binding decides how
 * each value changes the screen.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.SelectableLabelsView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.address.AddressResponse;
import com.cysanex.base.utils.LoadingContentContainer;

import app.callbacks4.ViewCallback;

public abstract class SnsSubscriptionBindingBase extends ViewDataBinding {

    protected Boolean mSubscribed;
    protected Boolean mLoading;
    protected ViewCallback mSelectedAddressType;
    protected AddressResponse mAddress;
    @NonNull
    public final ToolbarBinding2 toolbarContainer;
    @NonNull
    public final MafButton saveButton;
    @NonNull
    public final SelectableLabelsView frequencyLabels;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SelectableLabelsView durationLabels;
    @NonNull
    public final TitleImageBinding addressView;
    @NonNull
    public final InfoCardBinding paymentView;
    /**
     * A LoadingContentContainer, kept apart from the summary and scroll views so the loading state
     * can be handled on its own.
     */
    @NonNull
    public final LoadingContentContainer loadingContainer;
    @NonNull
    public final LinearLayout summaryContainer;
    @NonNull
    public final MafTextView titleText;

    protected SnsSubscriptionBindingBase(Object _bindingComponent, View _root
            , int _localFieldCount, ToolbarBinding2 toolbarContainer, MafButton saveButton
            , SelectableLabelsView frequencyLabels, NestedScrollView scrollView
            , SelectableLabelsView durationLabels, TitleImageBinding addressView
            , InfoCardBinding paymentView, LoadingContentContainer loadingContainer
            , LinearLayout summaryContainer, MafTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarContainer = toolbarContainer;
        this.saveButton = saveButton;
        this.frequencyLabels = frequencyLabels;
        this.scrollView = scrollView;
        this.durationLabels = durationLabels;
        this.addressView = addressView;
        this.paymentView = paymentView;
        this.loadingContainer = loadingContainer;
        this.summaryContainer = summaryContainer;
        this.titleText = titleText;
    }



    @NonNull
    public static SnsSubscriptionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so callers of this form need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SnsSubscriptionBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the binding made from fragment_setup_subscription. If that binding is not a
        // subclass of this type, ClassCastException is thrown.
        return ((SnsSubscriptionBindingBase)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setup_subscription, root, attachToRoot, bindingComponent));
    }

    /**
     * A boxed Boolean, so null is a legal third value next to true and false, and the concrete
     * binding must handle it.
     */
    public abstract void setSubscribed(@Nullable Boolean isSubscribed);

    public abstract void setLoading(@Nullable Boolean isLoading);

    /**
     * Unlike the two Boolean setters, this one takes a ViewCallback.
     */
    public abstract void setSelectedAddressType(@Nullable ViewCallback selectedAddressType);

}
