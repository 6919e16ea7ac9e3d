/*
 * Binds a LinearLayout root holding one description MafTextView at slot 1 of a 2-slot array. It
 * accepts two String variables by id: 350 goes to setPrimaryText and 365 to setSecondaryText, and
 * each stores its value in an inherited field. The dirty flag only marks a pending rebind that
 * executeBindings clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class TextPairBinding extends TextItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_description, 1);
    }

    public TextPairBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, includes, viewsWithIds));
    }

    public void setPrimaryText(String str) {
        // Assigns the inherited mTitleText field directly; setSecondaryText does the same for
        // mSubtitleText.
        this.mTitleText = str;
    }

    public void setSecondaryText(String str) {
        this.mSubtitleText = str;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses bit value 4 as the full-refresh flag; any non-zero value makes
            // hasPendingBindings return true.
            this.dirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Ids 350 and 365 return true after storing a String, which may be null; any other id
        // returns false, and a non-String value fails the cast.
        if (350 == i) {
            setPrimaryText((String) obj);
            return true;
        } else if (365 != i) {
            return false;
        } else {
            setSecondaryText((String) obj);
            return true;
        }
    }

    private TextPairBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (MafTextView) objArr[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
