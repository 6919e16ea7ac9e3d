/*
 * Holds final references to the views of the fragment_pdf_list layout: a horizontal filter
 * scroller and the filter row inside it, the PDF recycler view, two text views, and the nested
 * binding of the included promotions toolbar. A generated subclass supplies them through the
 * protected constructor, whose parameter order it must follow. The parameterless inflate helper
 * supplies DataBindingUtil's default component and delegates to the one that calls inflateInternal
 * with the layout resource.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public abstract class FragmentPdfListBinding extends ViewDataBinding {

    public final HorizontalScrollView filtersScroll;
    public final LinearLayout filtersLayout;
    public final RecyclerView pdfList;
    public final MafTextView noDealsText;
    public final MafTextView showText;
    public final ToolbarPromotionsPdfListBinding toolbar;

    protected FragmentPdfListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , HorizontalScrollView filtersScroll
            , LinearLayout filtersLayout
            , RecyclerView pdfList
            , MafTextView noDealsText
            , MafTextView showText
            , ToolbarPromotionsPdfListBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.filtersScroll = filtersScroll;
        this.filtersLayout = filtersLayout;
        this.pdfList = pdfList;
        this.noDealsText = noDealsText;
        this.showText = showText;
        this.toolbar = toolbar;
    }

    /**
     * No parent is given and nothing is attached, so the returned root must be added to a
     * container by the caller.
     */
    public static FragmentPdfListBinding inflatePdfList(LayoutInflater inflater) {
        return inflatePdfListWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPdfListBinding inflatePdfListWith(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentPdfListBinding>inflateInternal(inflater, R.layout.fragment_pdf_list, null, false, component);
    }

}
