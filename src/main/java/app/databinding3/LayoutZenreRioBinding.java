package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding for the marketing strip: three icons, a Guideline, and title and subtitle text inside
 * the strip and container layouts.
 */
public abstract class LayoutZenreRioBinding extends ViewDataBinding {
    /**
     * A Guideline draws nothing and only serves as a constraint anchor. Holding a reference lets
     * code adjust its position.
     */
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ConstraintLayout stripLayout;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView subtitleText;

    protected LayoutZenreRioBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Guideline guideline, ImageView leftIcon, ImageView centerIcon,
            ImageView rightIcon, ConstraintLayout stripLayout, RelativeLayout containerLayout,
            MafTextView titleText, MafTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.guideline = guideline;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.stripLayout = stripLayout;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Delegates with the default binding component. Root may be null, in which case attachToParent
     * has no effect.
     */
    @NonNull
    public static LayoutZenreRioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit binding component. The other form delegates here.
     */
    @Deprecated
    @NonNull
    public static LayoutZenreRioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, Object component) {
        // Inflates R.layout.layout_marketing_stip. Renaming the layout file means updating this
        // reference.
        return ViewDataBinding.<LayoutZenreRioBinding>inflateInternal(inflater, R.layout.layout_marketing_stip, root, attachToParent, component);
    }
}
