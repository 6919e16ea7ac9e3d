/*
 * Declares the abstract binding for a screen with a toolbar, a fragment container for navigation,
 * an included progress-bar binding and a retry view. The subclass fills the public view fields
 * through this constructor and implements setToolbarVisible, storing the value in mToolbarVisible.
 */
package app.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.cysanex.base.toolbar.CarrefourToolbar;

import app.sharedui.LoaderViewBinding;

public abstract class LorleTixToolbarBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView navHostFragment;
    @NonNull
    public final LoaderViewBinding progressBarBinding;
    @NonNull
    public final ComposeView retryView;
    @NonNull
    public final CarrefourToolbar toolbar;

    /**
     * False until setToolbarVisible is called; the subclass maps it to the toolbar's visibility.
     */
    protected boolean mToolbarVisible;

    protected LorleTixToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FragmentContainerView navHostFragment
        , LoaderViewBinding progressBarBinding
        , ComposeView retryView
        , CarrefourToolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navHostFragment = navHostFragment;
        this.progressBarBinding = progressBarBinding;
        this.retryView = retryView;
        this.toolbar = toolbar;
    }
    public abstract void setToolbarVisible(boolean ToolbarVisible);

}
