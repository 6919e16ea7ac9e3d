/*
 * Binds my_coupons_row_item. Eight child views are held in public final fields set once in the
 * protected constructor. Two static inflate methods create a binding from the layout resource: the
 * shorter one fills in DataBindingUtil's default component before delegating to the deprecated
 * longer one.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public abstract class MyCouponsRowBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final MafTextView titleText;
    /**
     * valueText and countText are both NumericalTextView and adjacent in the constructor, so
     * swapping their arguments compiles and binds each name to the other's view.
     */
    @NonNull
    public final NumericalTextView valueText;
    @NonNull
    public final NumericalTextView countText;
    @NonNull
    public final MafTextView subtitleText;
    @NonNull
    public final ImageView iconImage;
    /**
     * A framework Switch, not SwitchCompat. Its checked state is read from the widget, because the
     * class has no bindable variables.
     */
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final MafTextView statusText;

    protected MyCouponsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, MafTextView titleText, NumericalTextView valueText,
        NumericalTextView countText, MafTextView subtitleText, ImageView iconImage,
        Switch toggleSwitch, MafTextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.countText = countText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.statusText = statusText;
    }

    @NonNull
    public static MyCouponsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return MyCouponsRowBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyCouponsRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result of inflateInternal is cast to this class. attachToRoot takes effect only when
        // root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.my_coupons_row_item, root, attachToRoot, component);
    }
}
