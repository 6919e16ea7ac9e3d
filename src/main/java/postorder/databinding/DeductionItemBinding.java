/*
 * Exposes the title and amount text views of the deduction row and inflates row_deduction_item
 * through the data binding library. The three-argument inflate fills in the default binding
 * component and delegates to the four-argument one, which returns the row's binding and attaches
 * the row to parent only when asked.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public abstract class DeductionItemBinding extends ViewDataBinding {

    @NonNull
    public final MafTextView amountText;

    @NonNull
    public final MafTextView titleText;

    /**
     * numberOfBindings is the count of observed fields passed on to the base; the two text views
     * are stored once here.
     */
    protected DeductionItemBinding(Object object, View view, int numberOfBindings,
            @NonNull MafTextView amountText,
            @NonNull MafTextView titleText) {
        super(object, view, numberOfBindings);
        this.amountText = amountText;
        this.titleText = titleText;
    }

    @NonNull
    public static DeductionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParentView) {
        return inflate(inflater, parent, attachToParentView,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload that takes an explicit binding component; inflateInternal returns its result typed
     * as DeductionItemBinding, so the row layout must bind to this class.
     */
    @Deprecated
    @NonNull
    public static DeductionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParentView,
            @Nullable Object component) {
        return ViewDataBinding.<DeductionItemBinding>inflateInternal(inflater,
                R.layout.row_deduction_item, parent, attachToParentView, component);
    }

}
