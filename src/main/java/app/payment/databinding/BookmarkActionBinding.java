/*
 * Abstract binding for a row with a title and a subtitle text view, plus a nullable bookmarked
 * flag that BookmarkActionBindingImpl turns into the title's icon and text colour.
 */
package app.payment.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class BookmarkActionBinding extends ViewDataBinding {
    public final MafTextView titleView;
    public final MafTextView subtitleView;
    protected Boolean bookmarked;
    
    protected BookmarkActionBinding(Object bindingComponent, View root, int localFieldCount, MafTextView titleView, MafTextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * The subclass stores the value and schedules a rebind; a null value is bound as if it were
     * false.
     */
    public abstract void setBookmarked(Boolean bookmarked);
}
