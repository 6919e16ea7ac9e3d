/*
 * Abstract base for a return-reason row: one label view plus two bindable strings, the reason text
 * and a reason tag, each set through an abstract setter. The inflate pair supplies the default
 * binding component, inflates layout_return_reason_item via inflateInternal and casts the result
 * to this type.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public abstract class ReturnReasonItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView reasonLabel;
    /**
     * Both values may be null; ReturnReasonItemBinding2 writes them to the label only during
     * executeBindings.
     */
    @Nullable
    protected String reasonText;
    @Nullable
    protected String reasonTag;

    protected ReturnReasonItemBaseBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
                                          , com.jalladex.carrefouruae.landeria.mafviews.MafTextView reasonLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.reasonLabel = reasonLabel;
    }

    @NonNull
    public static ReturnReasonItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ReturnReasonItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding produced for this layout is not a subclass of
        // this type.
        return (ReturnReasonItemBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_return_reason_item, root, attachToRoot, bindingComponent
        );
    }

    public abstract void setReasonTag(@Nullable String reasonTag);

    public abstract void setReasonText(@Nullable String reasonText);


}
