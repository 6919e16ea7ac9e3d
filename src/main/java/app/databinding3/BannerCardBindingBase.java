/*
 * Abstract binding that holds one non-null AppCompatImageView, set once by a concrete subclass
 * through the protected constructor.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class BannerCardBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    protected BannerCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }



}
