/*
 * Binds an item layout in which only the article title is written to a view, into titleText; the
 * other views are just handed to the superclass. setArticle stores the article and sets bit 1, and
 * invalidateAll sets bit 2. executeBindings rebinds the title when either bit is set, after taking
 * and clearing all bits under the lock. The article arrives through setArticle or through
 * setVariable with id 10, and observers of that same id are notified.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.data.model.helpcenter.Article;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class HelpCenterArticleBinding extends HelpArticleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;
    private final LinearLayout mboundView0;

    public HelpCenterArticleBinding(DataBindingComponent dataBindingComponent, View view) {
        // Five slots: index 0 is the root LinearLayout and index 1 is titleText, both found by
        // tag; indices 2 to 4 come from sViewsWithIds.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private HelpCenterArticleBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[2], (ImageView) objArr[3], (View) objArr[4], (MafTextView) objArr[1]);
        this.mDirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.mboundView0 = linearLayout;
        // Clears the tags that located these views, now that they are held in fields.
        linearLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = false;
        // Any id other than 10 is refused with false, and nothing is stored.
        if (10 != variableId) {
            return z;
        }
        setArticle((Article) variable);
        return true;
    }

    @Override
    public void setArticle(Article article) {
        this.article = article;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String mArticle;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Article article = this.article;
        String title = null;
        // Mask 3 covers a new article (bit 1) and a full invalidation (bit 2), and a null article
        // leaves the text null. Example: right after construction the flags are 2, so 2 & 3 is
        // nonzero, and if no article is set yet the title is cleared.
        if ((j & 3) != 0) {
            if (article != null) {
                title = article.getTitle();
            }
            mArticle = title;
        } else {
            mArticle = null;
        }
        if ((j & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, mArticle);
        }
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cl_top_article, 2);
        sViewsWithIds.put(R.id.iv_arrow, 3);
        sViewsWithIds.put(R.id.line_separator, 4);
    }
}
