/*
 * Declares the contract for a text summary layout: four text view fields set once by the protected
 * constructor, and five nullable variables whose setters are left abstract for a concrete subclass
 * to implement.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import instore.ui.InstoreAlertDialog;

public abstract class SummaryTextBinding extends ViewDataBinding {
    public final MafTextView titleView;
    public final MafTextView subtitleView;
    public final MafTextView amountView;
    public final MafTextView footerView;

    /**
     * This class never assigns these variable fields, so each stays null unless a subclass or a
     * class in this package sets it.
     */
    protected String title;
    protected String subtitle;
    protected String amount;
    protected String footer;
    protected InstoreAlertDialog model;

    protected SummaryTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MafTextView titleView
            , MafTextView subtitleView
            , MafTextView amountView
            , MafTextView footerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.amountView = amountView;
        this.footerView = footerView;
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setAmount(@Nullable String amount);

    public abstract void setFooter(@Nullable String footer);

    public abstract void setModel(@Nullable InstoreAlertDialog model);
}
