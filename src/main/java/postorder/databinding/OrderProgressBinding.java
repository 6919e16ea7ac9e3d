/*
 * Abstract base holding a layout's fragment container view and its nested progress-bar binding,
 * both passed in by a subclass constructor after it maps the inflated tree.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class OrderProgressBinding extends ViewDataBinding {

    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final app.sharedui.LoaderViewBinding progressBar;

    protected OrderProgressBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
                                   , androidx.fragment.app.FragmentContainerView fragmentContainer
                                   , app.sharedui.LoaderViewBinding progressBar
    ) {
        // localFieldCount is passed through unchanged; it sets how many observable local fields
        // the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.fragmentContainer = fragmentContainer;
        this.progressBar = progressBar;
    }
}
