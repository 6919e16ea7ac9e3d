package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding for item_promotion_detail. All seven view fields are final and non-null, so they stay
 * fixed once the binding is constructed.
 */
public abstract class ItemPromotionDetailBinding extends ViewDataBinding {
    @NonNull
    public final MafButton actionButton;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final ImageView badgeImage;
    @NonNull
    public final RelativeLayout cardContainer;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView validityText;

    protected ItemPromotionDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MafButton actionButton, AppCompatImageView iconImage,
            ImageView badgeImage, RelativeLayout cardContainer, CardView cardView,
            MafTextView titleText, MafTextView validityText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.badgeImage = badgeImage;
        this.cardContainer = cardContainer;
        this.cardView = cardView;
        this.titleText = titleText;
        this.validityText = validityText;
    }

    /**
     * Uses the default binding component. With attachToParent false, root only supplies layout
     * params, which suits item views a RecyclerView adapter attaches later.
     */
    @NonNull
    public static ItemPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload taking an explicit binding component. The three-argument form delegates here.
     */
    @Deprecated
    @NonNull
    public static ItemPromotionDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, Object component) {
        // Inflates R.layout.item_promotion_detail and returns it typed as this binding.
        return ViewDataBinding.<ItemPromotionDetailBinding>inflateInternal(inflater, R.layout.item_promotion_detail, root, attachToParent, component);
    }
}
