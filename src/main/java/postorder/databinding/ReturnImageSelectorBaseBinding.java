/*
 * Abstract base holding an icon view plus a selected index and icon text; subclasses supply the
 * two setters through which those values are assigned.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ReturnImageSelectorBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;
    /**
     * Holds 0 until setSelectedIndex is called.
     */
    protected int selectedIndex;
    @Nullable
    protected String iconText;

    protected ReturnImageSelectorBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
                                             , ImageView iconView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }

    public abstract void setIconText(@Nullable String iconText);

    public abstract void setSelectedIndex(int selectedIndex);


}
