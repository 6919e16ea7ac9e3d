/*
 * Holds the nine views of layout_cashback_coupon_item in public final fields and supplies static
 * inflate methods that build a binding from that layout. The three-argument inflate fills in the
 * default binding component and forwards to the deprecated four-argument one, which calls
 * ViewDataBinding.inflateInternal with the layout resource.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CashbackCouponItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final MafTextView valueText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final FrameLayout switchContainer;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final MafTextView statusText;
    @NonNull
    public final ImageView arrowIcon;

    /**
     * Arguments are stored in parameter order. titleText and valueText are both MafTextView, and
     * iconImage and arrowIcon are both ImageView, so swapping either pair compiles and binds each
     * name to the other's view.
     */
    protected CashbackCouponItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout rootLayout, MafTextView titleText, CardView cardView,
        MafTextView valueText, ImageView iconImage, FrameLayout switchContainer, Switch toggleSwitch,
        MafTextView statusText, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.switchContainer = switchContainer;
        this.toggleSwitch = toggleSwitch;
        this.statusText = statusText;
        this.arrowIcon = arrowIcon;
    }

    @NonNull
    public static CashbackCouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() returns null unless a default was registered with
        // setDefaultComponent. The four-argument overload takes that null as a @Nullable
        // component.
        return CashbackCouponItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CashbackCouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root. The
        // result of inflateInternal is cast to this class, so the layout must generate a subclass
        // of it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_cashback_coupon_item, root, attachToRoot, component);
    }
}
