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
 * Toggle row with a button, check icon, icon and text. stateHolder is the binding of an included
 * layout, not a view.
 */
public abstract class ToggleButtonBinding extends ViewDataBinding {
    @NonNull
    public final MafButton actionButton;

    @NonNull
    public final OosSimilarItemBinding stateHolder;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final FrameLayout checkContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final MafTextView textView;

    /**
     * selected, enabled and label are reference types, so each can be null until its setter runs.
     */
    @Bindable
    protected Boolean selected;

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected String label;

    protected ToggleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MafButton actionButton,
                                  OosSimilarItemBinding stateHolder, ImageView checkIcon, FrameLayout checkContainer, ImageView iconView,
                                  RelativeLayout rootLayout, MafTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.stateHolder = stateHolder;
        this.checkIcon = checkIcon;
        this.checkContainer = checkContainer;
        this.iconView = iconView;
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    /**
     * setSelected and setEnabled set binding variables, not View.setSelected or View.setEnabled;
     * this class is not a View.
     */
    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setLabel(@Nullable String label);
}
