/*
 * Abstract binding for the invoice download screen that holds a loader image, a button container,
 * a PDF preview image and a download label. It declares no variables, so binding it only means
 * looking up these views, and instances come from a subclass such as InvoiceDownloadBindingImpl.
 */
package postorder.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

public abstract class InvoiceDownloadBinding extends ViewDataBinding {
    public final ImageView ivLoader;
    public final LinearLayout llBtnContainer;
    public final ImageView pdfViewer;
    public final MafTextView tvDownloadInvoice;

    /**
     * Argument order must match the generated subclass, which passes views by index and not by
     * name.
     */
    protected InvoiceDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoader, LinearLayout llBtnContainer, ImageView pdfViewer, MafTextView tvDownloadInvoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLoader = ivLoader;
        this.llBtnContainer = llBtnContainer;
        this.pdfViewer = pdfViewer;
        this.tvDownloadInvoice = tvDownloadInvoice;
    }
}
