/*
 * Holds a loader layout's image view and its container frame as public final fields, set once by
 * the protected constructor, which passes the other arguments to ViewDataBinding.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class LoaderBaseBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final FrameLayout loaderContainer;


    protected LoaderBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , FrameLayout loaderContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.loaderContainer = loaderContainer;
    }
}
