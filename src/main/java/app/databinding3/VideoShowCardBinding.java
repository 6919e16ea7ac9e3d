/*
 * Binds a video show card. The card root sits in slot 0, and the thumbnail, date, title, subtitle
 * and button views are mapped by id to slots 1 to 5. They are passed to the superclass in the
 * order button, thumbnail, date, subtitle, title. No variables are declared here, so
 * executeBindings writes nothing to the views and only clears the flag that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class VideoShowCardBinding extends LayoutVideoShowItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.ivVideoShowThumbnail, 1);
        viewIds.put(R.id.tvVideoShowDate, 2);
        viewIds.put(R.id.tvVideoShowTitle, 3);
        viewIds.put(R.id.tvVideoShowSubtitle, 4);
        viewIds.put(R.id.btnView, 5);
    }

    public VideoShowCardBinding(DataBindingComponent bindingComponent, View root) {
        // The array has six slots: the card plus the five views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
    }

    private VideoShowCardBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        super(bindingComponent, root, 0, (MafButton) objArr[5], (ImageView) objArr[1], (MafTextView) objArr[2], (MafTextView) objArr[4], (MafTextView) objArr[3]);
        rootCard = (CardView) objArr[0];
        // Only the root card has a tag to clear here; the child views were found by id.
        rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private final CardView rootCard;
    private long dirtyFlags = -1L;
}
