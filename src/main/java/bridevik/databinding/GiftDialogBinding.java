package bridevik.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * This class holds all the views in the dialog  layout and
 * create binding things much like butter knife does with views
 */
public abstract class GiftDialogBinding extends ViewDataBinding {
    public final ImageView closeImage;
    public final ImageView giftIcon;
    public final MafButton referredFriendButton;
    public final MafTextView detailsTextView;

    /**
     * Fields are set in argument order, and the Impl supplies each from a numbered slot of the
     * mapped views array. localFieldCount counts observed fields and is 0 from the Impl.
     */
    protected GiftDialogBinding(Object component, View view, int localFieldCount,
                                ImageView closeImage, ImageView giftIcon,
                                MafButton referredFriendButton, MafTextView detailsTextView) {
        super(component, view, localFieldCount);
        this.closeImage = closeImage;
        this.giftIcon = giftIcon;
        this.referredFriendButton = referredFriendButton;
        this.detailsTextView = detailsTextView;
    }
}
