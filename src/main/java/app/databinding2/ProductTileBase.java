/*
 * Abstract binding for a tile layout that exposes its LinearLayout container, a CardView, an icon
 * and two text views. A subclass constructor passes each view after mapping, and the fields stay
 * fixed for the binding's life.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductTileBase extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView cardView;
    /**
     * All five fields are plain views, not nested bindings, so none of them adds dirty state of
     * its own.
     */
    @NonNull
    public final AppCompatImageView icon;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView subtitleText;

    protected ProductTileBase(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , CardView cardView
        , AppCompatImageView icon
        , MafTextView titleText
        , MafTextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
