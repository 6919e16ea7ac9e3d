/*
 * Binds the layout declared by FendeMexBaseBinding and carries the header text from
 * setStrHeaderText into headerView. Changes are kept as bits in mDirtyFlags: setters and
 * nested-binding callbacks set bits under the object's lock, and requestRebind schedules a pass.
 * In that pass executeBindings copies and clears the bits, rewrites headerView when its bit or the
 * full-refresh bit is set, then runs the five included bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner reach the same five children.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

@SuppressWarnings("unchecked")
public class FendeMexBinding extends  FendeMexBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots, with includes under three of them: slot 1 holds view_toolbar in
        // slot 5, slot 2 holds layout_barcode_scanner in slot 6, and slot 4 holds
        // view_pos_bottom_instructions three times, in slots 7, 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {5},
            new int[] {com.jalladex.carrefouruae.fendemex.R.layout.view_toolbar});
        sIncludes.setIncludes(2, 
            new String[] {"layout_barcode_scanner"},
            new int[] {6},
            new int[] {com.jalladex.carrefouruae.fendemex.R.layout.layout_barcode_scanner});
        sIncludes.setIncludes(4, 
            new String[] {"view_pos_bottom_instructions", "view_pos_bottom_instructions", "view_pos_bottom_instructions"},
            new int[] {7, 8, 9},
            new int[] {com.jalladex.carrefouruae.fendemex.R.layout.view_pos_bottom_instructions,
                com.jalladex.carrefouruae.fendemex.R.layout.view_pos_bottom_instructions,
                com.jalladex.carrefouruae.fendemex.R.layout.view_pos_bottom_instructions});
        sViewsWithIds = new SparseIntArray();
        // The scan image has only an id, so it is found by id and placed in slot 10.
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.iv_scanImage, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mainLayout;

    public FendeMexBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FendeMexBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields are observed, one per included binding, matching ids 0 to 4 in
        // onFieldChange. Each cast must match its slot or construction throws ClassCastException;
        // for example, slot 0 is the top LinearLayout and slot 3 the header text view.
        super(bindingComponent, root, 5
            , (ViewToolbarBase) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (CameraOverlayBaseBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (InstructionCounterBaseBinding) bindings[7]
            , (InstructionCounterBaseBinding) bindings[8]
            , (InstructionCounterBaseBinding) bindings[9]
            );
        // Each included binding is linked to this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.barcodeScannerBinding);
        // Clears the tag the layout put on this view for binding lookup, freeing the tag once the
        // view has been found.
        this.topPanel.setTag(null);
        this.bottomPanel.setTag(null);
        this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mainLayout.setTag(null);
        this.toolbar.setTag(null);
        this.headerView.setTag(null);
        setContainedBinding(this.instructionTop);
        setContainedBinding(this.instructionMiddle);
        setContainedBinding(this.instructionBottom);
        setRootTag(root);
        // The first pass therefore writes headerView even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit, included in the mask 0xa0 that executeBindings
                // tests.
                mDirtyFlags = 0x80L;
        }
        toolbarBinding.invalidateAll();
        barcodeScannerBinding.invalidateAll();
        instructionTop.invalidateAll();
        instructionMiddle.invalidateAll();
        instructionBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or any of the five included bindings reports pending work;
        // the checks stop at the first true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (barcodeScannerBinding.hasPendingBindings()) {
            return true;
        }
        if (instructionTop.hasPendingBindings()) {
            return true;
        }
        if (instructionMiddle.hasPendingBindings()) {
            return true;
        }
        if (instructionBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller learns this layout has no such
        // variable; a non-String value for a known id throws ClassCastException.
        if (BR.strHeaderText == variableId) {
            setStrHeaderText((String) variable);
        }
        else if (BR.strFooterText == variableId) {
            setStrFooterText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrHeaderText(@Nullable String StrHeaderText) {
        this.mStrHeaderText = StrHeaderText;
        synchronized(this) {
            // Bit 0x20 marks the header text; the field is written first, so a pass that sees the
            // bit reads the new text.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.strHeaderText);
        super.requestRebind();
    }
    public void setStrFooterText(@Nullable String StrFooterText) {
        this.mStrFooterText = StrFooterText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarBindingChanged((ViewToolbarBase) object, fieldId);
            case 1 :
                return onBarcodeScannerChanged((CameraOverlayBaseBinding) object, fieldId);
            case 2 :
                return onTopInstructionChanged((InstructionCounterBaseBinding) object, fieldId);
            case 3 :
                return onBottomInstructionOneChanged((InstructionCounterBaseBinding) object, fieldId);
            case 4 :
                return onBottomInstructionTwoChanged((InstructionCounterBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarBindingChanged(ViewToolbarBase ToolbarBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBarcodeScannerChanged(CameraOverlayBaseBinding BarcodeScanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onTopInstructionChanged(InstructionCounterBaseBinding TopInstruction, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomInstructionOneChanged(InstructionCounterBaseBinding BottomInstructionOne, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onBottomInstructionTwoChanged(InstructionCounterBaseBinding BottomInstructionTwo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: a setter that runs during this pass sets a fresh bit
            // and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String strHeaderText = mStrHeaderText;
        // 0xa0 is 0x80 | 0x20. After setStrHeaderText the bits are 0x20, so the text is applied;
        // after only a toolbar change the bits are 0x1, 0x1 & 0xa0 is 0, and headerView is left
        // alone.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.headerView, strHeaderText);
        }
        // Runs the pending work of the five included bindings in the same pass.
        executeBindingsOn(toolbarBinding);
        executeBindingsOn(barcodeScannerBinding);
        executeBindingsOn(instructionTop);
        executeBindingsOn(instructionMiddle);
        executeBindingsOn(instructionBottom);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives every included binding the same owner, so LiveData inside them follows this
        // binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        barcodeScannerBinding.setLifecycleOwner(lifecycleOwner);
        instructionTop.setLifecycleOwner(lifecycleOwner);
        instructionMiddle.setLifecycleOwner(lifecycleOwner);
        instructionBottom.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolbarBinding
        flag 1 (0x2L): BarcodeScanner
        flag 2 (0x4L): TopInstruction
        flag 3 (0x8L): BottomInstructionOne
        flag 4 (0x10L): BottomInstructionTwo
        flag 5 (0x20L): strHeaderText
        flag 7 (0x80L): null
    flag mapping end*/
}
