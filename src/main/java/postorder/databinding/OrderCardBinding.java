/*
 * Abstract binding without variables for an order card. It exposes a button, an icon, a
 * ConstraintLayout container, and title and subtitle text views. The constructor assigns all five
 * once, after the base ViewDataBinding is initialised. Nothing here writes to these views, so
 * their content comes from elsewhere.
 */
package postorder.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class OrderCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MafButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final MafTextView titleView;

    @NonNull
    public final MafTextView subtitleView;


    protected OrderCardBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , MafButton button, ImageView icon
        , ConstraintLayout container, MafTextView titleView
        , MafTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
