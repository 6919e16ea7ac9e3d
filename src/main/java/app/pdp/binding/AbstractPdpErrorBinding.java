/*
 * Holds the four views of the product page error layout as final fields set once by the
 * constructor: a subtitle, a button, an image and a message text.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractPdpErrorBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView errorSubTitle;
    @NonNull
    public final MafButton errorButton;
    @NonNull
    public final ImageView errorImage;
    @NonNull
    public final MafTextView errorMessageText;

    /**
     * PdpErrorBinding passes binding slots 4, 1, 2 and 3 in that order, so the parameter order
     * decides which view lands in which field.
     */
    protected AbstractPdpErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, MafTextView errorSubTitle, MafButton errorButton, ImageView errorImage, MafTextView errorMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorSubTitle = errorSubTitle;
        this.errorButton = errorButton;
        this.errorImage = errorImage;
        this.errorMessageText = errorMessageText;
    }
}
