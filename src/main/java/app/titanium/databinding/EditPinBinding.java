/*
 * Holds the pin input field and its surrounding linear layout as non-null fields, each set once by
 * the constructor; the subclass passes the layout from slot 0, the root.
 */
package app.titanium.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.util.EditTextPin;

public abstract class EditPinBinding extends ViewDataBinding {

    @NonNull
    public final EditTextPin pinEditText;

    @NonNull
    public final LinearLayout rootLayout;

    protected EditPinBinding(Object bindingComponent, View root, int localFieldCount, EditTextPin pinEditText, LinearLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.pinEditText = pinEditText;
        this.rootLayout = rootLayout;
    }

}
