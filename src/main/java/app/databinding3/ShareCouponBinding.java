/*
 * Abstract binding that holds typed references to a sharing layout. It has left, right and footer
 * RelativeLayouts, several text views, a switch, a card, a RecyclerView and a ResizableImageView.
 * A concrete subclass sets each field once through the protected constructor. Callers then use the
 * views directly, with no lookups by id.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.util.ui.ResizableImageView;

public abstract class ShareCouponBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout leftContainer;
    @NonNull
    public final RelativeLayout rightContainer;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView subtitleText;
    @NonNull
    public final MafTextView valueText;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout footerContainer;
    @NonNull
    public final ResizableImageView imageView;
    @NonNull
    public final MafTextView labelText;
    @NonNull
    public final MafTextView captionText;

    /**
     * Twelve positional arguments, five of them MafTextView and three RelativeLayout. A swap among
     * arguments of the same type compiles but binds a field to the wrong view, so the order must
     * follow the declaration.
     */
    protected ShareCouponBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout leftContainer, RelativeLayout rightContainer, MafTextView titleText
            , MafTextView subtitleText, MafTextView valueText, Switch toggleSwitch
            , CardView cardView, RecyclerView recyclerView, RelativeLayout footerContainer
            , ResizableImageView imageView, MafTextView labelText
            , MafTextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.toggleSwitch = toggleSwitch;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.footerContainer = footerContainer;
        this.imageView = imageView;
        this.labelText = labelText;
        this.captionText = captionText;
    }



}
