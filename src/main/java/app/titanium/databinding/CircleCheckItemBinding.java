package app.titanium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holder of the pin-created header: a rotating circle with a check mark inside, both in one
 * container that stays hidden until the pin is created.
 */
public abstract class CircleCheckItemBinding extends ViewDataBinding {

    protected CircleCheckItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView checkImage, ImageView progressCircle, RelativeLayout progressContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkImage = checkImage;
        this.progressCircle = progressCircle;
        this.progressContainer = progressContainer;
    }
    public final ImageView checkImage;
    public final ImageView progressCircle;
    public final RelativeLayout progressContainer;

}
