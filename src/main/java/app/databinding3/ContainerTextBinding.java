/*
 * Abstract binding that keeps a ConstraintLayout root, a RelativeLayout badge container and a
 * MafTextView as public final fields, each assigned once in the constructor after the base class
 * receives the root and field count. It has no inflate method and no bindable variables.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ContainerTextBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RelativeLayout badgeContainer;
    @NonNull
    public final MafTextView badgeText;

    protected ContainerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout rootLayout, RelativeLayout badgeContainer, MafTextView badgeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.badgeContainer = badgeContainer;
        this.badgeText = badgeText;
    }
}
