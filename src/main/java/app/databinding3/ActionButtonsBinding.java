/*
 * Holds direct references to the views of a two-button action layout: two buttons, a button bar,
 * two text views and a divider. It also declares two label variables whose setters a concrete
 * binding must supply. The constructor passes the root and local field count to ViewDataBinding
 * and stores each view once, in final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a pair of action buttons with two text views.
 */
public abstract class ActionButtonsBinding extends ViewDataBinding {
    // Fields
    protected String primaryLabel;
    protected String secondaryLabel;

    // Views
    public final MafButton primaryButton;
    public final MafButton secondaryButton;
    public final LinearLayout buttonBar;
    public final MafTextView messageView;
    public final MafTextView detailView;
    public final View divider;

    /**
     * Views arrive as constructor arguments rather than being looked up, so a subclass must pass
     * them in this exact order. The two MafButton slots and the two MafTextView slots can be
     * swapped without a compile error.
     */
    protected ActionButtonsBinding(Object bindingComponent, View root, int localFieldCount,
            MafButton primaryButton, MafButton secondaryButton, LinearLayout buttonBar,
            MafTextView messageView, MafTextView detailView, View divider) {
        super(bindingComponent, root, localFieldCount);

        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.buttonBar = buttonBar;
        this.messageView = messageView;
        this.detailView = detailView;
        this.divider = divider;
    }

    /**
     * Set the primary label.
     */
    public abstract void setPrimaryLabel(String primaryLabel);

    /**
     * Set the secondary label.
     */
    public abstract void setSecondaryLabel(String secondaryLabel);
}
