package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Compact add and remove control from view_add_remove_small_button: an add button, plus and minus
 * buttons around a count, a remove button and two loader frames. Only selected is bindable; every
 * other state is set on the views directly.
 */
public abstract class AddRemoveSmallButtonBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton decrementButton;

    @NonNull
    public final MafButton addButton;

    @NonNull
    public final RelativeLayout counterContainer;

    @NonNull
    public final RelativeLayout minusContainer;

    @NonNull
    public final RelativeLayout plusContainer;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final MafTextView countText;

    @NonNull
    public final AppCompatImageButton incrementButton;

    @NonNull
    public final AppCompatImageButton removeButton;

    @NonNull
    public final MafTextView labelText;

    @NonNull
    public final FrameLayout loaderOne;

    @NonNull
    public final FrameLayout loaderTwo;

    /**
     * Boxed, so null is possible before setSelected runs.
     */
    @Bindable
    protected Boolean selected;

    /**
     * The decrement, increment and remove buttons share one type, and so do the two loader frames.
     * Swapping any of them compiles but stores the wrong view in each field.
     */
    protected AddRemoveSmallButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          AppCompatImageButton decrementButton, MafButton addButton, RelativeLayout counterContainer,
                                          RelativeLayout minusContainer, RelativeLayout plusContainer, LinearLayout buttonsContainer,
                                          MafTextView countText, AppCompatImageButton incrementButton, AppCompatImageButton removeButton,
                                          MafTextView labelText, FrameLayout loaderOne, FrameLayout loaderTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.decrementButton = decrementButton;
        this.addButton = addButton;
        this.counterContainer = counterContainer;
        this.minusContainer = minusContainer;
        this.plusContainer = plusContainer;
        this.buttonsContainer = buttonsContainer;
        this.countText = countText;
        this.incrementButton = incrementButton;
        this.removeButton = removeButton;
        this.labelText = labelText;
        this.loaderOne = loaderOne;
        this.loaderTwo = loaderTwo;
    }

    /**
     * Inflates with the default data binding component.
     */
    @NonNull
    public static AddRemoveSmallButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated overload; the component may be null.
     */
    @NonNull
    @Deprecated
    public static AddRemoveSmallButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AddRemoveSmallButtonBinding>inflateInternal(inflater, R.layout.view_add_remove_small_button, root,
                attachToRoot, component);
    }

    public abstract void setSelected(@Nullable Boolean selected);
}
