/*
 * Binds a thank-you layout whose subtitle shows a resource string filled in with one text
 * variable. setText stores the text, sets dirty bit 0x1, notifies observers and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock. On
 * either bit, it formats R.string.sb_thank_you_user with the text and sets the result on the
 * subtitle view. Views in slots 2 through 4 are found by id, and slots 0 and 1 are found by
 * binding tag.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.identity.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldatec.features.postorder.R;

public class ThankYouBinding extends OrderActionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The ids fill slots 2, 3 and 4. The insertion order of the puts does not matter, because
        // lookup is by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.button_continue_shopping, 4);
        viewsWithIds.put(R.id.imageView, 2);
        viewsWithIds.put(R.id.textView4, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ThankYouBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private ThankYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        // Slot 0 is the root layout, which the superclass constructor does not take, so it is kept
        // here.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // On this first pass mText is still null, so the resource string is formatted with a null
        // argument until setText is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in. That is enough, because executeBindings
                // reacts to either bit of 0x3.
                mDirtyFlags = 0x2L;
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
        // Only BR.text is handled, and other ids return false. A non-String value throws
        // ClassCastException.
        if (BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        // Null is accepted and simply becomes the format argument on the next pass.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a concurrent setText from losing its bit. That
        // call sets the bit again and requests a further pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        String getResourcesResourcesGetStringR_stringSb_thank_you_user = null;

        // Any change, whether of the text or a full invalidate, reformats the string. For example,
        // text "abc" is passed as the single argument to getString for sb_thank_you_user.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read getResources().getString(R.string.sb_thank_you_user, text)
                    getResourcesResourcesGetStringR_stringSb_thank_you_user = subtitleView.getResources().getString(R.string.sb_thank_you_user, text);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one, which avoids needless relayouts.
            TextViewBindingAdapter.setText(this.subtitleView, getResourcesResourcesGetStringR_stringSb_thank_you_user);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
