/*
 * Base binding for a title row: a title MafTextView, an ImageView icon and a subtitle MafTextView.
 * A title string variable is set by a subclass through setTitle. The constructor stores the three
 * views once in final fields.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleImageBinding extends ViewDataBinding {
    // Fields
    protected String title;

    // Views
    public final MafTextView titleView;
    public final ImageView iconView;
    public final MafTextView subtitleView;

    protected TitleImageBinding(Object bindingComponent, View root, int localFieldCount,
            MafTextView titleView, ImageView iconView, MafTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);

        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }

    /**
     * Set the title.
     */
    public abstract void setTitle(String title);
}
