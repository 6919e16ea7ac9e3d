/*
 * Gives typed, final references to the views of one saved-card option row: two checkboxes, two
 * RelativeLayout rows and two text views. All are set once by the constructor, after
 * ViewDataBinding receives the root and local field count. No bindable variables are declared, so
 * checked state and text are driven by code that writes to the views directly.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SavedCardOptionBinding extends ViewDataBinding {
    public final AppCompatCheckBox defaultCheckBox;
    public final RelativeLayout firstRow;
    public final RelativeLayout secondRow;
    public final MafTextView labelText;
    public final MafTextView detailText;
    public final AppCompatCheckBox selectCheckBox;
    protected SavedCardOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox defaultCheckBox, RelativeLayout firstRow, RelativeLayout secondRow, MafTextView labelText,
        MafTextView detailText, AppCompatCheckBox selectCheckBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.defaultCheckBox = defaultCheckBox;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.labelText = labelText;
        this.detailText = detailText;
        this.selectCheckBox = selectCheckBox;
    }

    
}
