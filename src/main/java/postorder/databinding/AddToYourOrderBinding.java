package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

/**
 * View holder for the add-to-your-order card. The note on each field names the view id it holds.
 */
public abstract class AddToYourOrderBinding extends ViewDataBinding {
    /**
     * The view with id addItemButton
     */
    @NonNull
    public final MafButton addItemButton;
    /**
     * The view with id addToYourOrderIv
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImageView;
    /**
     * The view with id addToYourOrderSubtitle
     */
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText;
    /**
     * The view with id addToYourOrderTitle
     */
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText;
    /**
     * The view with id addToYourOrderTxt
     */
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView descriptionText;
    /**
     * The view with id divider
     */
    @NonNull
    public final View dividerView;
    /**
     * The view with id editOrderImageView
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editImageView;

    /**
     * Constructor to use by the DataBinding system.
     */
    protected AddToYourOrderBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull MafButton addItemButton,
            @NonNull androidx.appcompat.widget.AppCompatImageView iconImageView,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView descriptionText,
            @NonNull View dividerView,
            @NonNull androidx.appcompat.widget.AppCompatImageView editImageView) {
        // All seven views are required. The parameter order must match the casts that the subclass
        // makes from the bindings array.
        super(bindingComponent, root, localFieldCount);
        this.addItemButton = addItemButton;
        this.iconImageView = iconImageView;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.dividerView = dividerView;
        this.editImageView = editImageView;
    }
}
