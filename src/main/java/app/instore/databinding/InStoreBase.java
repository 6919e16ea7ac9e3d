/*
 * Holds five views of an in-store card layout as public final fields, set once by the constructor
 * so callers reach them without findViewById; it adds no binding logic of its own.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class InStoreBase extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final CardView cardView;

    public final AppCompatImageView iconView;

    public final MafTextView titleText;

    public final MafTextView subtitleText;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields to listen to; the views are
     * stored exactly as passed.
     */
    protected InStoreBase(Object dc, View root, int localFieldCount, LinearLayout rootLayout, CardView cardView,
                          AppCompatImageView iconView, MafTextView titleText, MafTextView subtitleText) {
        super(dc, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
