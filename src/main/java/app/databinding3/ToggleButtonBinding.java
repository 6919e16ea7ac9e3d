/*
 * Three bindable values, selected, enabled and label, sit beside the views. Their setters are left
 * to the concrete subclass, and since no getters or inflate method are declared here, only
 * subclasses or this package read them. Each starts null.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Out-of-stock sheet with a button, close button, loader and text. similarItemsBinding is the
 * binding of an included layout, not a view.
 */
public abstract class ToggleButtonBinding extends ViewDataBinding {
    @NonNull
    public final MafButton actionButton;

    @NonNull
    public final OosSimilarItemBinding similarItemsBinding;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final FrameLayout loaderContainer;

    @NonNull
    public final ImageView loaderView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MafTextView textView;

    /**
     * selected and enabled are boxed Booleans, so null is distinct from false.
     */
    @Bindable
    protected Boolean selected;

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected String label;

    /**
     * closeButton and loaderView are both ImageViews, so their argument positions must not be
     * swapped. The included binding comes second, after actionButton.
     */
    protected ToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MafButton actionButton,
                                  OosSimilarItemBinding similarItemsBinding, ImageView closeButton, FrameLayout loaderContainer, ImageView loaderView,
                                  RelativeLayout rootLayout, MafTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.similarItemsBinding = similarItemsBinding;
        this.closeButton = closeButton;
        this.loaderContainer = loaderContainer;
        this.loaderView = loaderView;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    public abstract void setSelected(@Nullable Boolean selected);

    /**
     * Only the subclass decides what a null enabled value means for the views.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setLabel(@Nullable String label);
}
