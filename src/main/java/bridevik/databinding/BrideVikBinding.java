/*
 * Holds typed references to the three views of a pager screen: a ViewPager2, a skip text view and
 * a worm-style dots indicator. The subclass finds these views in the inflated layout and passes
 * them to the constructor.
 */
package bridevik.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public abstract class BrideVikBinding extends ViewDataBinding {
    public final ViewPager2 viewPager;
    public final MafTextView skipButton;
    public final WormDotsIndicator wormDotsIndicator;

    protected BrideVikBinding(Object bindingComponent, View root, int localFieldCount,
                                     ViewPager2 viewPager, MafTextView skipButton, WormDotsIndicator wormDotsIndicator) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.skipButton = skipButton;
        this.wormDotsIndicator = wormDotsIndicator;
    }
}
