/*
 * Declares the view handles and bindable variables for the buy-again list screen. The screen has a
 * header title, a bulk-selection row with a select-all checkbox, label and icon, a loader image,
 * an included error layout, an action button and the recycler view of entries. A subclass passes
 * every view through the protected constructor, which stores each one once in a final field. The
 * subclass also implements the four setters that record a variable and schedule a rebind, and the
 * protected bindable fields hold the latest values that the rebind reads.
 */
package postorder.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ErrorLayoutBinding;

import cart.quantity.BuyAgainAdapter;
import cart.quantity.CartActionListener;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.data.models.buyagain.Entry;

import java.util.List;

public abstract class BuyAgainListBinding extends ViewDataBinding {

    @NonNull
    public final MafButton actionButton;

    @NonNull
    public final CheckBox bulkSelectallCheckbox;

    @NonNull
    public final ConstraintLayout bulkSelectionView;

    @NonNull
    public final ErrorLayoutBinding customErrorLayout;

    @NonNull
    public final ImageView mafLoaderview;

    @NonNull
    public final ImageView bulkSelectionIcon;

    @NonNull
    public final MafTextView selectAllLabel;

    /**
     * Listener handed, together with entries and filter, to the recycler binding during each
     * rebind that touches the list.
     */
    @Bindable
    protected CartActionListener uiModel;

    @NonNull
    public final RecyclerView buyAgainRecyclerView;

    @NonNull
    public final MafTextView headerTitle;

    @Bindable
    protected List<Entry> entries;

    /**
     * Boxed so it can be null; the implementation unboxes null as false, which leaves the header
     * views visible.
     */
    @Bindable
    protected Boolean selectAll;

    @Bindable
    protected BuyAgainAdapter.QuantityChangeListener filter;


    /**
     * Parameter order differs from field order, so callers match views by position, e.g.
     * bulkSelectionIcon comes before mafLoaderview here though the fields are declared the other
     * way.
     */
    protected BuyAgainListBinding(Object bindingComponent, View rootView, int flag,
                                  MafButton actionButton, CheckBox bulkSelectallCheckbox, ConstraintLayout bulkSelectionView,
                                  ErrorLayoutBinding customErrorLayout, ImageView bulkSelectionIcon, ImageView mafLoaderview,
                                  RecyclerView buyAgainRecyclerView, MafTextView selectAllLabel, MafTextView headerTitle) {
        super(bindingComponent, rootView, flag);
        this.actionButton = actionButton;
        this.bulkSelectallCheckbox = bulkSelectallCheckbox;
        this.bulkSelectionView = bulkSelectionView;
        this.customErrorLayout = customErrorLayout;
        this.bulkSelectionIcon = bulkSelectionIcon;
        this.mafLoaderview = mafLoaderview;
        this.buyAgainRecyclerView = buyAgainRecyclerView;
        this.selectAllLabel = selectAllLabel;
        this.headerTitle = headerTitle;
    }

    /**
     * Every setter accepts null and is implemented to store the value, mark its bit dirty and
     * request a rebind.
     */
    public abstract void setEntries(@Nullable List<Entry> entries);

    public abstract void setSelectAll(@Nullable Boolean selectAll);

    public abstract void setFilter(@Nullable BuyAgainAdapter.QuantityChangeListener filter);

    public abstract void setUiModel(@Nullable CartActionListener uiModel);


}
