/*
 * Holds a debit card layout's views in public final fields, each set once by the protected
 * constructor after ViewDataBinding gets the binding component, root and local field count; a
 * concrete subclass finds the views and passes them in.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class DebitCardBaseBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final CardView cardView;
    public final AppCompatImageView iconView;
    public final MafTextView titleView;
    public final MafTextView subtitleView;


    /**
     * subtitleView comes before titleView here, the reverse of the field order, so callers must
     * pass them in this order or the two text fields swap.
     */
    protected DebitCardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout container
            , CardView cardView
            , AppCompatImageView iconView
            , MafTextView subtitleView
            , MafTextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
        this.titleView = titleView;
    }
}
