/*
 * Declares the add-to-order panel's view references: a proceed button, the item list, a subtitle
 * and a select-all checkbox. Each field is final and set once by the constructor, which the
 * concrete binding calls after locating the views. The Java field names differ from the layout ids
 * in each field's note; for example, proceedButton holds the view with id addItemButton.
 */
package postorder.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AddToOrderBinding extends ViewDataBinding {
    /**
     * The view with id addItemButton
     */
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView proceedButton;
    /**
     * The view with id addToOrderRv
     */
    @NonNull
    public final RecyclerView addToOrderList;
    /**
     * The view with id addToYourOrderTxt
     */
    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText;
    /**
     * The view with id select_all_checkbox
     */
    @NonNull
    public final CheckBox selectAllCheckBox;

    /**
     * Constructor to use by the DataBinding system.
     */
    protected AddToOrderBinding(@Nullable Object bindingComponent, @NonNull View root,
            int localFieldCount, @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView proceedButton,
            @NonNull RecyclerView addToOrderList,
            @NonNull com.jalladex.carrefouruae.landeria.mafviews.MafTextView subtitleText,
            @NonNull CheckBox selectAllCheckBox) {
        // localFieldCount is passed through unchanged; the base class uses it to size the
        // observers for the subclass's observable fields.
        super(bindingComponent, root, localFieldCount);
        this.proceedButton = proceedButton;
        this.addToOrderList = addToOrderList;
        this.subtitleText = subtitleText;
        this.selectAllCheckBox = selectAllCheckBox;
    }
}
