/*
 * Data-binding base for one return-method row, exposing the row's layout, container, radio button
 * and three text views. Subclasses implement the four abstract setters that hold the row's
 * selection, enabled state, title and subtitle. inflate goes through
 * ViewDataBinding.inflateInternal for layout_return_method_item.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ReturnMethodItemBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final FrameLayout container;
    public final RadioButton radioButton;
    public final MafTextView titleText;
    public final MafTextView descriptionText;
    public final MafTextView detailText;
    /**
     * selected and enabled are primitives, so both start false before any setter runs.
     */
    protected boolean selected;
    protected boolean enabled;
    protected String title;
    protected String subtitle;
    /**
     * A nullable Boolean with no setter declared in this class, so here it stays null unless a
     * subclass assigns it.
     */
    protected Boolean defaultMethod;

    protected ReturnMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, FrameLayout container, RadioButton radioButton, MafTextView titleText, MafTextView descriptionText, MafTextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.container = container;
        this.radioButton = radioButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
    }

    /**
     * Abstract here; the subclass decides how each value reaches the views.
     */
    public abstract void setSelected(boolean selected);

    public abstract void setEnabled(boolean enabled);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public static ReturnMethodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil at call time.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReturnMethodItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, root only supplies layout parameters, as an adapter row needs.
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_return_method_item, root, attachToRoot, component);
    }
}
