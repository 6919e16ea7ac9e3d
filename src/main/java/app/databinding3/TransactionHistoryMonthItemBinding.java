/*
 * Abstract binding for the transaction_history_month_item_view layout. It holds a FrameLayout, a
 * divider View, a nested RecyclerView and a MafTextView title, along with a bindable
 * TransactionHistoryMonth, and it creates instances by inflating that layout.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.domain.loyaltycard.transactionsummery.TransactionHistoryMonth;

public abstract class TransactionHistoryMonthItemBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout monthContainer;
    @NonNull
    public final View monthDivider;
    @NonNull
    public final RecyclerView monthList;
    @NonNull
    public final MafTextView monthTitle;
    @Bindable
    protected TransactionHistoryMonth mMonth;

    protected TransactionHistoryMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout monthContainer, View monthDivider, RecyclerView monthList, MafTextView monthTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.monthContainer = monthContainer;
        this.monthDivider = monthDivider;
        this.monthList = monthList;
        this.monthTitle = monthTitle;
    }

    public abstract void setMonth(@Nullable TransactionHistoryMonth month);

    @NonNull
    public static TransactionHistoryMonthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static TransactionHistoryMonthItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding, and the cast assumes that
        // layout yields this type. With attachToRoot true the view is added to root; otherwise
        // root only supplies layout parameters.
        return (TransactionHistoryMonthItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.transaction_history_month_item_view, root, attachToRoot, component);
    }
}
