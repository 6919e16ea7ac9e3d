/*
 * Abstract binding base for a toolbar layout that holds a button, an image, a title text and the
 * toolbar view, plus a nullable Boolean state for subclasses.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.toolbar.CarrefourToolbar;

public abstract class ToolbarBinding2 extends ViewDataBinding {

    public final ImageButton  toolbarButton;

    public final ImageView  toolbarImage;

    public final MafTextView  toolbarTitle;

    public final CarrefourToolbar  toolbar;

    protected Boolean toolbarState;

    /**
     * Subclasses supply how a new state is stored and rebound; toolbarState is the field kept for
     * that.
     */
    public abstract void setToolbarState(Boolean bool);

    protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageButton imageButton, ImageView imageView, MafTextView mafTextView,
            CarrefourToolbar carrefourToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarButton = imageButton;
        this.toolbarImage = imageView;
        this.toolbarTitle = mafTextView;
        this.toolbar = carrefourToolbar;
    }
}
