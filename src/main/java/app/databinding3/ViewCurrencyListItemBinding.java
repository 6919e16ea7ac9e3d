package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.currency.CurrencyData;

/**
 * Binding for one currency row: code and name text, a radio button for selection, and a divider.
 */
public abstract class ViewCurrencyListItemBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView codeText;
    @NonNull
    public final MafTextView nameText;
    @NonNull
    public final RadioButton selectRadio;
    @NonNull
    public final View dividerView;

    /**
     * The row's currency. It is set through setCurrency, which accepts null.
     */
    @Bindable
    protected CurrencyData currency;

    protected ViewCurrencyListItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MafTextView codeText, MafTextView nameText,
            RadioButton selectRadio, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeText = codeText;
        this.nameText = nameText;
        this.selectRadio = selectRadio;
        this.dividerView = dividerView;
    }

    /**
     * Default-component overload. If root is null, attachToParent has no effect.
     */
    @NonNull
    public static ViewCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewCurrencyListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToParent, Object component) {
        // Inflates R.layout.view_currency_list_item.
        return ViewDataBinding.<ViewCurrencyListItemBinding>inflateInternal(inflater, R.layout.view_currency_list_item, root, attachToParent, component);
    }

    public abstract void setCurrency(@Nullable CurrencyData currency);
}
