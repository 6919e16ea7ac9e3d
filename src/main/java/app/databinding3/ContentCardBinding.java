/*
 * Holds the views of a card with a thumbnail, badge, title, price, subtitle, action area, footer
 * and arrow icon as fixed typed fields. No bound variables are declared, so the caller sets every
 * value on these views. The constructor assigns each field once and none changes afterwards.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ContentCardBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final LinearLayout infoContainer;

    @NonNull
    public final MafTextView titleText;

    @NonNull
    public final RelativeLayout priceContainer;

    @NonNull
    public final MafTextView priceText;

    @NonNull
    public final MafTextView subtitleText;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final LinearLayout footerContainer;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView arrowIcon;

    /**
     * Three ImageViews, three MafTextViews, three RelativeLayouts and two LinearLayouts share
     * types, so the compiler cannot catch a reordered argument. The order must be thumbnail,
     * badge, infoContainer, titleText, priceContainer, priceText, subtitleText, actionContainer,
     * footerContainer, rootLayout, arrowIcon.
     */
    protected ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail, ImageView badge,
                                 LinearLayout infoContainer, MafTextView titleText, RelativeLayout priceContainer, MafTextView priceText,
                                 MafTextView subtitleText, RelativeLayout actionContainer, LinearLayout footerContainer,
                                 RelativeLayout rootLayout, ImageView arrowIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.badge = badge;
        this.infoContainer = infoContainer;
        this.titleText = titleText;
        this.priceContainer = priceContainer;
        this.priceText = priceText;
        this.subtitleText = subtitleText;
        this.actionContainer = actionContainer;
        this.footerContainer = footerContainer;
        this.rootLayout = rootLayout;
        this.arrowIcon = arrowIcon;
    }
}
