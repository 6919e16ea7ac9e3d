/*
 * Base binding for a quantity picker: a ConstraintLayout root, a RecyclerView list, cancel and
 * update text views, a divider view and a title RelativeLayout. All six are public final fields
 * assigned once from constructor arguments. It has no binding logic, and the subclass decides
 * which mapped view fills which field.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class QuantityBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final RecyclerView recyclerView;

    public final MafTextView cancelText;

    public final MafTextView updateText;

    /**
     * Typed as plain View, so a view of any class can fill it.
     */
    public final View dividerView;

    public final RelativeLayout titleLayout;

    protected QuantityBase(Object dc, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView recyclerView,
                           MafTextView cancelText, MafTextView updateText, View dividerView, RelativeLayout titleLayout) {
        super(dc, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.cancelText = cancelText;
        this.updateText = updateText;
        this.dividerView = dividerView;
        this.titleLayout = titleLayout;
    }
}
