/*
 * Abstract binding for a filter dialog with two radio buttons in a radio group under a nested
 * toolbar binding. Callers inflate it through inflate, which passes the default binding component
 * to inflateWith. inflateWith has the library inflate the layout resource and return the concrete
 * binding.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public abstract class DialogFilterReceiptBinding extends ViewDataBinding {

    public final RadioButton firstRadioButton;
    public final RadioButton secondRadioButton;
    public final RadioGroup radioGroup;
    public final ToolbarBinding includedHeader;

    protected DialogFilterReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount, RadioButton firstRadioButton, RadioButton secondRadioButton, RadioGroup radioGroup, ToolbarBinding includedHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.radioGroup = radioGroup;
        this.includedHeader = includedHeader;
    }

    public static DialogFilterReceiptBinding inflate(LayoutInflater inflater) {
        return inflateWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogFilterReceiptBinding inflateWith(LayoutInflater inflater, Object bindingComponent) {
        // The layout is inflated with a null parent and attachToParent false, so the returned root
        // is detached and the caller must place it in a window or container itself.
        return ViewDataBinding.<DialogFilterReceiptBinding>inflateInternal(inflater, R.layout.dialog_filter_reciept_details, null, false, bindingComponent);
    }
}
