/*
 * Holds typed references to the four views of a banner card and creates the binding by inflating
 * the banner card layout. inflate supplies the default binding component to inflateWithComponent,
 * which has ViewDataBinding.inflateInternal inflate the layout and casts the result to this type.
 * The concrete subclass for that layout fills the view fields through the protected constructor,
 * and getViewForeground hands the card view to swipe handling.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

abstract
public class BannerCardBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout contentLayout;

    protected BannerCardBinding( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable ConstraintLayout layoutRoot, @Nullable CardView cardView, @Nullable ImageView imageView, @Nullable RelativeLayout contentLayout) 
    {
        super(bindingComponent, root, localFieldCount);
        this.layoutRoot = layoutRoot;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static BannerCardBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Passes DataBindingUtil.getDefaultComponent, so callers need no binding component of
        // their own.
        return BannerCardBinding.inflateWithComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @Nullable
    public static BannerCardBinding inflateWithComponent( LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent)
    {
        // The cast holds only if the binding that inflateInternal returns for this layout extends
        // this class.
        return ( BannerCardBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.braze_banner_card, root, attachToRoot, bindingComponent );
    }

    /** The card's face, which a swipe moves (CardSwipeCallback). */
    @NonNull
    public View getViewForeground() {
        return cardView;
    }
}
