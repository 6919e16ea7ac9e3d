/*
 * Exposes an ImageView, a LinearLayout and a MafTextView from filter_card_layout and inflates that
 * layout through two static methods. The three-argument method supplies DataBindingUtil's default
 * component and delegates to the deprecated four-argument one, which calls inflateInternal.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FilterCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final MafTextView titleText;

    protected FilterCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView icon, LinearLayout container, MafTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
    }

    /**
     * These parameters carry no nullability annotations. As with LayoutInflater, a null root
     * leaves the inflated view unattached whatever attachToRoot says.
     */
    public static FilterCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return FilterCardBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FilterCardBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.filter_card_layout, root, attachToRoot, component);
    }
}
