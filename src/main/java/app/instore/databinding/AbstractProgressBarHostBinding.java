/*
 * Holds the one FrameLayout that hosts a progress indicator. ProgressBarHostBindingImpl passes in
 * the mapped root view, which the constructor stores after ViewDataBinding's own setup.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractProgressBarHostBinding extends ViewDataBinding {
    public final FrameLayout progressContainer;
    protected AbstractProgressBarHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout progressContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressContainer = progressContainer;
    }

    
}
