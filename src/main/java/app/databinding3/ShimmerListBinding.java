/*
 * Abstract binding base for a list screen that keeps references to a CoordinatorLayout, a
 * NestedScrollView, a RecyclerView, a SwipeRefreshLayout, a spacer view, a frame container, a
 * shimmer placeholder and an included progress-bar binding. It binds no values itself. The
 * constructor stores each argument once, and the only mutable state is the showShimmer flag.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {

    public final View spacerView;

    public final FrameLayout frameContainer;

    public final LinearLayout shimmerContainer;

    public final NestedScrollView nestedScrollView;

    public final RecyclerView recyclerView;

    public final ShimmerFrameLayout shimmerLayout;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final IconContainerBinding progressBarLayout;

    public final CoordinatorLayout coordinatorLayout;

    /**
     * Kept for subclasses; nothing in this class sets or reads it.
     */
    protected boolean showShimmer;

    /**
     * Arguments arrive in a different order from the field declarations; for example, the plain
     * View becomes spacerView and the LinearLayout becomes shimmerContainer.
     */
    protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount, CoordinatorLayout coordinatorLayout, NestedScrollView nestedScrollView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, View view, FrameLayout frameLayout, IconContainerBinding mafProgressBarBinding, ShimmerFrameLayout shimmerFrameLayout, LinearLayout linearLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.nestedScrollView = nestedScrollView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.spacerView = view;
        this.frameContainer = frameLayout;
        this.progressBarLayout = mafProgressBarBinding;
        this.shimmerLayout = shimmerFrameLayout;
        this.shimmerContainer = linearLayout;
    }
}
