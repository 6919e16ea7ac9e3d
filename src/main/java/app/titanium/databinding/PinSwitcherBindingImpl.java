/*
 * Builds the PIN switcher binding over six slots: an empty toolbar included under the root, and
 * edittext_pin plus layout_pin_completed included under the view switcher in slot 1. Two includes
 * are observed as local fields, 0 as a CircleCheckItemBinding and 1 as an EditPinBinding, giving
 * bits 0x1 and 0x2, with 0x4 for a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings visit the empty toolbar, pinLayout and headerLayout in
 * that order.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public class PinSwitcherBindingImpl extends PinSwitcherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final EmptyToolbarBinding emptyToolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"layout_empty_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_empty_toolbar});
        // Slot 1 is the parent of both includes: edittext_pin binds into slot 3 and
        // layout_pin_completed into slot 4.
        sIncludes.setIncludes(1,
                new String[]{"edittext_pin", "layout_pin_completed"},
                new int[]{3, 4},
                new int[]{R.layout.edittext_pin, R.layout.layout_pin_completed});
        sViewsWithIds = new SparseIntArray();
        // Only the hint text is found by id, in slot 5; the switcher reaches slot 1 without an id
        // entry.
        sViewsWithIds.put(R.id.textViewHint, 5);
    }

    private long mDirtyFlags = -1L;

    public PinSwitcherBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PinSwitcherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two observed includes; the toolbar has none. The super
        // call receives slots 4, 3, 1 and 5 in that order.
        super(bindingComponent, root, 2
                , (CircleCheckItemBinding) bindings[4]
                , (EditPinBinding) bindings[3]
                , (ViewSwitcher) bindings[1]
                , (MafTextView) bindings[5]
        );
        // Both inherited include bindings are made contained before the toolbar is.
        setContainedBinding(this.headerLayout);

        setContainedBinding(this.pinLayout);

        this.emptyToolbar = (EmptyToolbarBinding) bindings[2];
        setContainedBinding(this.emptyToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentSwitcher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the first bit above the field bits 0x1 and 0x2; assigning it drops pending
            // field bits, so 0x3 becomes 0x4.
            mDirtyFlags = 0x4L;
        }
        emptyToolbar.invalidateAll();
        pinLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns at the first pending binding: own word, then toolbar, pinLayout, headerLayout.
        if (emptyToolbar.hasPendingBindings()) {
            return true;
        }
        if (pinLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyToolbar.setLifecycleOwner(lifecycleOwner);
        pinLayout.setLifecycleOwner(lifecycleOwner);
        headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is cast to CircleCheckItemBinding and field 1 to EditPinBinding; any other id
        // returns false.
        switch (localFieldId) {
            case 0:
                return onLayoutPinCompletedChanged((CircleCheckItemBinding) object, fieldId);
            case 1:
                return onEditTextPinChanged((EditPinBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLayoutPinCompletedChanged(CircleCheckItemBinding LayoutPinCompleted, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                // BR.all from field 0 sets 0x1, and an edit change below sets 0x2, so both
                // together give 0x3.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onEditTextPinChanged(EditPinBinding EditTextPin, int fieldId) {
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the three includes run, so changes they raise are kept for the next
            // pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyToolbar);
        executeBindingsOn(pinLayout);
        executeBindingsOn(headerLayout);
    }
}
