/*
 * Abstract binding for an order action row. It exposes a button, an icon, and title and subtitle
 * text views, and declares one String variable, mText. The concrete subclass implements the setter
 * for mText.
 */
package postorder.databinding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class OrderActionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final MafButton button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final MafTextView titleView;

    @NonNull
    public final MafTextView subtitleView;

    protected String mText;

    protected OrderActionBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , MafButton button, ImageView icon
        , MafTextView titleView, MafTextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
    /**
     * Accepts null; how the text is applied to the views is left to the subclass.
     */
    public abstract void setText(@Nullable String text);
}
