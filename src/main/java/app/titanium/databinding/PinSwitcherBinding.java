/*
 * Groups a header binding, a pin-entry binding, a view switcher and a message text for one screen,
 * so callers reach both nested bindings and their views through a single object; the constructor
 * sets all four once.
 */
package app.titanium.databinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PinSwitcherBinding extends ViewDataBinding {

    @NonNull
    public final CircleCheckItemBinding headerLayout;

    @NonNull
    public final EditPinBinding pinLayout;

    @NonNull
    public final ViewSwitcher contentSwitcher;

    @NonNull
    public final MafTextView messageText;

    /**
     * The nested bindings are passed in already built, not created here.
     */
    protected PinSwitcherBinding(Object bindingComponent, View root, int localFieldCount, CircleCheckItemBinding headerLayout, EditPinBinding pinLayout, ViewSwitcher contentSwitcher, MafTextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.pinLayout = pinLayout;
        this.contentSwitcher = contentSwitcher;
        this.messageText = messageText;
    }

}
