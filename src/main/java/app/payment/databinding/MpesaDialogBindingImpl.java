/*
 * Binds the dialog's four variables to its views. Each setter stores its value, sets its bit in
 * mDirtyFlags under the object lock, notifies observers and requests a rebind. executeBindings
 * later takes a snapshot of the flags, clears them and updates only the views whose bits were set.
 * mpesaSelected chooses the title resource and switches visibility between textViewDialog2 and a
 * group of other texts. Hint, body and title each feed one text view directly. invalidateAll marks
 * a full rebind, and the constructor calls it once.
 */
package app.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.payment.R;

import com.teldatec.identity.BR;

public class MpesaDialogBindingImpl extends MpesaDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with no binding expression are found by id and placed into slots 12 to 17.
        // mapBindings fills slots 0 to 11 from the layout's binding tags.
        sViewsWithIds.put(R.id.progressBar, 12);
        sViewsWithIds.put(R.id.textView4, 13);
        sViewsWithIds.put(R.id.layout_prompt, 14);
        sViewsWithIds.put(R.id.image_approve, 15);
        sViewsWithIds.put(R.id.textview_click_here, 16);
        sViewsWithIds.put(R.id.textView_dialog_7, 17);
    }

    public MpesaDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the size of the bindings array: slot 0 is the root, and the highest index used is
        // 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private MpesaDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order does not follow the field order. For example, slot 11 becomes
        // textViewDialog3 and slot 3 becomes textViewDialog8, so each cast must match the layout's
        // numbering.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ProgressBar) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[17]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
            );
        // Only the tagged views, meaning the root, the title and dialog texts 2 to 12 except 7,
        // have their tags cleared after mapping. The views mapped by id keep their tags.
        this.layoutRoot.setTag(null);
        this.textViewDialogTitle.setTag(null);
        this.textViewDialog2.setTag(null);
        this.textViewDialog3.setTag(null);
        this.textViewDialog4.setTag(null);
        this.textViewDialog5.setTag(null);
        this.textViewDialog6.setTag(null);
        this.textViewDialog8.setTag(null);
        this.textViewDialog9.setTag(null);
        this.textViewDialog10.setTag(null);
        this.textViewDialog11.setTag(null);
        this.textViewDialog12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is bit 4, full rebind. Every mask tested in executeBindings includes it, so
                // after invalidateAll every view update runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through to false, which tells the caller this binding has no such
        // variable.
        if (BR.dialogHint == variableId) {
            setDialogHint((java.lang.String) variable);
        }
        else if (BR.dialogBody == variableId) {
            setDialogBody((java.lang.String) variable);
        }
        else if (BR.dialogTitle == variableId) {
            setDialogTitle((java.lang.String) variable);
        }
        else if (BR.mpesaSelected == variableId) {
            setMpesaSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogBody(@Nullable java.lang.String DialogBody) {
        this.mDialogBody = DialogBody;
        synchronized(this) {
            // 0x2 is bit 1, body. The rebind is only scheduled here, so several setter calls in a
            // row can be handled by one executeBindings pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.dialogBody);
        super.requestRebind();
    }
    @Override
    public void setDialogHint(@Nullable java.lang.String DialogHint) {
        this.mDialogHint = DialogHint;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dialogHint);
        super.requestRebind();
    }
    @Override
    public void setDialogTitle(@Nullable java.lang.String DialogTitle) {
        this.mDialogTitle = DialogTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.dialogTitle);
        super.requestRebind();
    }
    @Override
    public void setMpesaSelected(@Nullable java.lang.Boolean MpesaSelected) {
        this.mMpesaSelected = MpesaSelected;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.mpesaSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (its local field count is 0), so a field change never
        // asks for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed while the lock is held. A setter that runs during
            // this pass sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dialogHint = mDialogHint;
        java.lang.String dialogBody = mDialogBody;
        java.lang.String dialogTitle = mDialogTitle;
        java.lang.Boolean mpesaSelected = mMpesaSelected;
        int mpesaSelectedViewVISIBLEViewGONE = 0;
        java.lang.String androidStringMpesaDialogText1TextViewDialogTitleAndroidStringMpesaDialogText4 = null;
        int mpesaSelectedBooleanViewVISIBLEViewGONE = 0;

        // 0x18 combines the mpesaSelected bit 0x8 with full rebind 0x10. Example:
        // setMpesaSelected(null) sets 0x8, and safeUnbox turns null into false. The title then
        // gets mpesa_dialog_text_4, textViewDialog2 gets GONE and the group gets VISIBLE.
        if ((dirtyFlags & 0x18L) != 0) {



                // read safeUnbox(mpesaSelected)
                boolean mpesaSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(mpesaSelected);
            // Bits 0x20 to 0x400 record which branch was taken, but only in the local copy. None
            // of the masks below reads them.
            if((dirtyFlags & 0x18L) != 0) {
                if(mpesaSelectedBoolean) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }


                // read mpesaSelected ? @string/mpesa_dialog_text_1 : @string/mpesa_dialog_text_4
                androidStringMpesaDialogText1TextViewDialogTitleAndroidStringMpesaDialogText4 = mpesaSelectedBoolean ? textViewDialogTitle.getResources().getString(R.string.mpesa_dialog_text_1) : textViewDialogTitle.getResources().getString(R.string.mpesa_dialog_text_4);
                // read safeUnbox(mpesaSelected) ? View.GONE : View.VISIBLE
                mpesaSelectedViewVISIBLEViewGONE = ((mpesaSelectedBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read safeUnbox(mpesaSelected) ? View.VISIBLE : View.GONE
                mpesaSelectedBooleanViewVISIBLEViewGONE = ((mpesaSelectedBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            c5.e_2.g(this.textViewDialogTitle, androidStringMpesaDialogText1TextViewDialogTitleAndroidStringMpesaDialogText4);
            // textViewDialog2 is shown only when the flag is true, and the nine views below are
            // shown only when it is false. textViewDialog7 is never changed here.
            this.textViewDialog2.setVisibility(mpesaSelectedBooleanViewVISIBLEViewGONE);
            this.textViewDialog3.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
            this.textViewDialog4.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
            this.textViewDialog5.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
            this.textViewDialog6.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
            this.textViewDialog8.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
            this.textViewDialog9.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
            this.textViewDialog10.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
            this.textViewDialog11.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
            this.textViewDialog12.setVisibility(mpesaSelectedViewVISIBLEViewGONE);
        }
        // 0x11 is the hint bit plus full rebind. The hint is passed with textViewDialog3 to
        // c5.e_2.g.
        if ((dirtyFlags & 0x11L) != 0) {

            c5.e_2.g(this.textViewDialog3, dialogHint);
        }
        // 0x12 is the body bit plus full rebind. The body is paired with textViewDialog5.
        if ((dirtyFlags & 0x12L) != 0) {

            c5.e_2.g(this.textViewDialog5, dialogBody);
        }
        // 0x14 is the title bit plus full rebind. dialogTitle is paired with textViewDialog9,
        // separately from the resource text on textViewDialogTitle.
        if ((dirtyFlags & 0x14L) != 0) {

            c5.e_2.g(this.textViewDialog9, dialogTitle);
        }
    }
    // dirty flag; bit 0: dialogHint, bit 1: dialogBody, bit 2: dialogTitle, bit 3: mpesaSelected, bit 4: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
