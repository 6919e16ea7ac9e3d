/*
 * Holds eight views of the sns_pdp_view layout, including two Guideline references, plus two
 * bindable variables whose abstract setters a subclass implements. Static inflate methods create
 * the binding: the three-argument one passes DataBindingUtil's default component to the deprecated
 * four-argument one, which calls inflateInternal.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import subscription.ActionCallback;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binds sns_pdp_view to an ActionCallback and an expanded flag. The model reads null until
 * setSnsModel runs.
 */
public abstract class SnsPdpViewBinding extends ViewDataBinding {
    @NonNull
    public final MafButton actionButton;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A Guideline is a ConstraintLayout helper that is never drawn; it only positions other
     * children. These references are useful for changing constraints, not for display.
     */
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView subtitleText;

    @Bindable
    protected ActionCallback mSnsModel;
    /**
     * A primitive boolean, so it starts false rather than null, unlike mSnsModel.
     */
    @Bindable
    protected boolean mIsExpanded;

    protected SnsPdpViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MafButton actionButton, ConstraintLayout rootLayout, Guideline startGuide,
        Guideline endGuide, ImageView leftIcon, ImageView rightIcon, MafTextView titleText,
        MafTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setSnsModel(ActionCallback snsModel);

    /**
     * Takes a primitive, so callers cannot pass null.
     */
    public abstract void setIsExpanded(boolean isExpanded);

    @NonNull
    public static SnsPdpViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns null unless a default was registered with
        // setDefaultComponent, and the longer overload accepts null.
        return SnsPdpViewBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SnsPdpViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot adds the inflated tree to root only when root is non-null.
        return ViewDataBinding.inflateInternal(inflater, R.layout.sns_pdp_view, root, attachToRoot, component);
    }
}
