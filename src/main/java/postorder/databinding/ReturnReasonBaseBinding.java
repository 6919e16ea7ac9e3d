/*
 * Holds a reason-select listener and a list of return reasons for subclasses, and leaves both
 * setters abstract so each subclass decides how the values are stored and bound.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.data.models.returncreation.ReturnReason;

import java.util.List;

import adapters.ReturnReasonAdapter.ReasonSelectListener;

public abstract class ReturnReasonBaseBinding extends ViewDataBinding {

    protected ReasonSelectListener listener;
    protected List<ReturnReason> reasons;

    protected ReturnReasonBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setListener(@Nullable ReasonSelectListener reasonSelectListener);

    public abstract void setReasons(@Nullable List<ReturnReason> reasons);
}
