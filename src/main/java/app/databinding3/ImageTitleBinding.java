/*
 * Abstract binding that holds an image view and a title text view from one layout, stored once by
 * the protected constructor for a concrete subclass.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ImageTitleBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final MafTextView titleText;

    protected ImageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, MafTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }
}
