package app.instore.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding of view_terms_conditions (TermsAndConditionsView): its two rows, each a check box and its
 * text (the terms, then the baggage packing terms). Written from the layout and SavedCardOptionBinding;
 * it has no variables, so nothing is bound.
 */
public class SavedCardOptionBindingImpl extends SavedCardOptionBinding {

    public SavedCardOptionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, (ViewGroup) ((ViewGroup) root).getChildAt(0), (ViewGroup) ((ViewGroup) root).getChildAt(1));
    }

    private SavedCardOptionBindingImpl(DataBindingComponent bindingComponent, View root, ViewGroup firstRow,
            ViewGroup secondRow) {
        super(bindingComponent, root, 0, (AppCompatCheckBox) secondRow.getChildAt(0), (RelativeLayout) firstRow,
                (RelativeLayout) secondRow, (MafTextView) secondRow.getChildAt(1), (MafTextView) firstRow.getChildAt(1),
                (AppCompatCheckBox) firstRow.getChildAt(0));
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
