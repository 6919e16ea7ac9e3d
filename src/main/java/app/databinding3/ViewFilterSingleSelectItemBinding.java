/*
 * Abstract binding that exposes six views of the view_filter_singleselectitem layout: a
 * RelativeLayout container, an ImageView, a divider, two MafTextViews and a LinearLayout of
 * options. It creates instances by inflating that layout. It declares no bindable variable, so
 * these public final fields are its only access to the views.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ViewFilterSingleSelectItemBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout filterContainer;
    @NonNull
    public final ImageView filterIcon;
    @NonNull
    public final View filterDivider;
    @NonNull
    public final MafTextView filterTitle;
    @NonNull
    public final LinearLayout filterOptions;
    @NonNull
    public final MafTextView filterSubtitle;

    /**
     * Stores views that the subclass constructor has already located. The root and localFieldCount
     * go to ViewDataBinding unchanged.
     */
    protected ViewFilterSingleSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout filterContainer, ImageView filterIcon, View filterDivider, MafTextView filterTitle, LinearLayout filterOptions, MafTextView filterSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filterContainer = filterContainer;
        this.filterIcon = filterIcon;
        this.filterDivider = filterDivider;
        this.filterTitle = filterTitle;
        this.filterOptions = filterOptions;
        this.filterSubtitle = filterSubtitle;
    }

    @NonNull
    public static ViewFilterSingleSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The two-argument form uses the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewFilterSingleSelectItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes view_filter_singleselectitem inflates to this binding type.
        // attachToRoot decides whether the new view is added to root.
        return (ViewFilterSingleSelectItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_filter_singleselectitem, root, attachToRoot, component);
    }
}
