package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.instore.databinding.SavedCardBase;
import com.jalladex.carrefour.instore.style.R;

/**
 * Binding of view_saved_dc_card (SavedCardView, a saved card row): the row's views by id, the
 * swipe layer as its root. Written from SavedCardBase and the layout; it has no variables, so
 * nothing is bound.
 */
public class SavedDebitCardBindingImpl extends SavedCardBase {

    public SavedDebitCardBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.saved_card_root), root.findViewById(R.id.saved_card_info),
                root.findViewById(R.id.saved_card_view), root.findViewById(R.id.saved_card_title),
                root.findViewById(R.id.saved_card_subtitle), root.findViewById(R.id.saved_card_expiry),
                root.findViewById(R.id.saved_card_type), root.findViewById(R.id.saved_card_more),
                root.findViewById(R.id.saved_card_swipe), root.findViewById(R.id.saved_card_number),
                root.findViewById(R.id.saved_card_name), root.findViewById(R.id.saved_card_actions));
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
