/*
 * Holds the views of a card with an icon, an included shipment-status binding and a ViewPager2
 * pager, which concrete bindings supply through the constructor.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ImageViewPagerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cardIcon;

    @NonNull
    public final ShipmentStatusBinding2 statusBar;

    @NonNull
    public final ViewPager2 pager;

    protected ImageViewPagerBinding(Object _bindingComponent,
                                    View _root,
                                    int _localFieldCount,
                                    ImageView imageView,
                                    ShipmentStatusBinding2 shipmentStatusBinding2,
                                    ViewPager2 viewPager2
    ) {
        // The local field count is passed on so the base class can track that many observed
        // fields; the three views are then stored once in final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardIcon = imageView;
        this.statusBar = shipmentStatusBinding2;
        this.pager = viewPager2;
    }
}
