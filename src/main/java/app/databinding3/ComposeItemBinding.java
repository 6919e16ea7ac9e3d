/*
 * Holds the views of a row with a Compose view, a label, a content container and top and bottom
 * dividers. It declares no bound variables and no inflate method, so a subclass or caller builds
 * it and sets content on the views directly.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.compose.ui.platform.ComposeView;

public abstract class ComposeItemBinding extends ViewDataBinding {
    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View topDivider;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final RelativeLayout contentContainer;

    @NonNull
    public final AppCompatTextView labelText;

    /**
     * bottomDivider comes before topDivider and both are plain Views, so a swapped pair still
     * compiles.
     */
    protected ComposeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View bottomDivider, View topDivider,
                                 ComposeView composeView, RelativeLayout contentContainer, AppCompatTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.topDivider = topDivider;
        this.composeView = composeView;
        this.contentContainer = contentContainer;
        this.labelText = labelText;
    }
}
