package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding with two text views and two bindable strings.
 */
public abstract class TwoTextBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView primaryText;
    @NonNull
    public final MafTextView secondaryText;

    /**
     * The bindable strings are held apart from the views. Nothing in this class copies them into
     * primaryText or secondaryText.
     */
    @Bindable
    protected String secondaryValue;
    @Bindable
    protected String primaryValue;

    protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MafTextView primaryText, MafTextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * Both setters accept null and are implemented by subclasses.
     */
    public abstract void setSecondaryText(@Nullable String secondaryText);
    public abstract void setPrimaryText(@Nullable String primaryText);
}
