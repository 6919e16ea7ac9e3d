/*
 * Holds the listing options bar's seventeen views as final public fields and offers an inflate
 * helper that builds the binding for view_filterbar. The protected constructor passes the
 * component, root and observed-field count to ViewDataBinding, then stores each view in parameter
 * order. inflate goes through ViewDataBinding.inflateInternal with the component that
 * DataBindingUtil holds as its default, so whichever component was registered there is the one the
 * new binding receives.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding of the listing options bar (view_filterbar): result count, the now switch, filter,
 * sort, grid and list, download and share. Fields carry the names FilterBarView reads.
 */
public abstract class ListingOptionsBaseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout centerOptionsLayout;
    @NonNull
    public final FrameLayout filterView;
    @NonNull
    public final AppCompatImageView downloadButton;
    @NonNull
    public final AppCompatImageView filterIcon;
    @NonNull
    public final AppCompatImageView filterButton;
    @NonNull
    public final AppCompatImageView ivList;
    @NonNull
    public final AppCompatImageView ivNowIcon;
    @NonNull
    public final AppCompatImageView shareButton;
    @NonNull
    public final LinearLayout llSysaRix;
    @NonNull
    public final LinearLayout llNow;
    @NonNull
    public final LinearLayout parentContainer;
    @NonNull
    public final MafTextView resultCountText;
    @NonNull
    public final FrameLayout rlFilterCount;
    @NonNull
    public final RelativeLayout filterBarBackground;
    @NonNull
    public final SwitchCompat swNow;
    @NonNull
    public final MafTextView tvFilterCount;
    @NonNull
    public final MafTextView tvSort;

    /**
     * Fifteen of the seventeen views share their type with another: six image views, four linear
     * layouts, three text views and two frame layouts. A subclass that swaps two of these still
     * compiles, so argument order is the only thing tying each view to its field. For example, the
     * fifth argument always becomes filterButton.
     */
    protected ListingOptionsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout centerOptionsLayout, FrameLayout filterView, AppCompatImageView downloadButton,
            AppCompatImageView filterIcon, AppCompatImageView filterButton, AppCompatImageView ivList,
            AppCompatImageView ivNowIcon, AppCompatImageView shareButton, LinearLayout llSysaRix,
            LinearLayout llNow, LinearLayout parentContainer, MafTextView resultCountText,
            FrameLayout rlFilterCount, RelativeLayout filterBarBackground, SwitchCompat swNow,
            MafTextView tvFilterCount, MafTextView tvSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.centerOptionsLayout = centerOptionsLayout;
        this.filterView = filterView;
        this.downloadButton = downloadButton;
        this.filterIcon = filterIcon;
        this.filterButton = filterButton;
        this.ivList = ivList;
        this.ivNowIcon = ivNowIcon;
        this.shareButton = shareButton;
        this.llSysaRix = llSysaRix;
        this.llNow = llNow;
        this.parentContainer = parentContainer;
        this.resultCountText = resultCountText;
        this.rlFilterCount = rlFilterCount;
        this.filterBarBackground = filterBarBackground;
        this.swNow = swNow;
        this.tvFilterCount = tvFilterCount;
        this.tvSort = tvSort;
    }

    /**
     * Inflates view_filterbar and returns the binding created for it, typed as this class. With
     * attachToRoot true the new view is added to root; with a null root, no parent layout params
     * apply to it.
     */
    @NonNull
    public static ListingOptionsBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ListingOptionsBaseBinding>inflateInternal(inflater, R.layout.view_filterbar, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
