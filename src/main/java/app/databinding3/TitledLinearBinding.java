package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that exposes one LinearLayout and a bindable title string.
 */
public abstract class TitledLinearBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @Bindable
    protected String title;

    protected TitledLinearBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
    }

    /**
     * Subclasses implement this. Null is allowed as the title.
     */
    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }
}
