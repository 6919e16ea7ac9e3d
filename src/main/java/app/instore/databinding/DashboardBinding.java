/*
 * Abstract binding for the dashboard screen. It exposes the shimmer placeholder, the bottom list,
 * the outer linear container and the nested CardInfoBinding for the middle section. A subclass
 * wires these up and forwards lifecycle and rebind calls to the nested binding.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class DashboardBinding extends ViewDataBinding {

    @NonNull
    public final ShimmerFrameLayout shimmerLayout;

    @NonNull
    public final RecyclerView bottomRecyclerView;

    @NonNull
    public final LinearLayoutCompat dashboardLinear;

    /**
     * This is the child binding of an included layout rather than a view, with its own binding
     * cycle.
     */
    @NonNull
    public final CardInfoBinding dashboardMiddle;

    protected DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, ShimmerFrameLayout shimmerLayout, RecyclerView bottomRecyclerView, LinearLayoutCompat dashboardLinear, CardInfoBinding dashboardMiddle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.bottomRecyclerView = bottomRecyclerView;
        this.dashboardLinear = dashboardLinear;
        this.dashboardMiddle = dashboardMiddle;
    }

}
