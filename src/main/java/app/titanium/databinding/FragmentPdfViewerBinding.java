/*
 * Exposes the four views of the fragment_pdf_viewer layout: a cover image, a second image view for
 * the PDF, a loader row and a download progress bar. The fields are set once by a generated
 * subclass through the protected constructor. The static helpers inflate the layout resource into
 * a binding through inflateInternal, the parameterless one using DataBindingUtil's default
 * component.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.titaniumfeatures.R;

public abstract class FragmentPdfViewerBinding extends ViewDataBinding {

    public final ImageView coverImage;
    public final ImageView pdfImageViewer;
    public final LinearLayout loaderLayout;
    public final ProgressBar downloadProgress;

    /**
     * Parameters run coverImage, loaderLayout, pdfImageViewer, downloadProgress, which is not the
     * field order; the two ImageView arguments share a type, so a swap would compile.
     */
    protected FragmentPdfViewerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView coverImage
            , LinearLayout loaderLayout
            , ImageView pdfImageViewer
            , ProgressBar downloadProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.loaderLayout = loaderLayout;
        this.pdfImageViewer = pdfImageViewer;
        this.downloadProgress = downloadProgress;
    }

    public static FragmentPdfViewerBinding inflatePdfViewer(LayoutInflater inflater) {
        return inflatePdfViewerWith(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPdfViewerBinding inflatePdfViewerWith(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<FragmentPdfViewerBinding>inflateInternal(inflater, R.layout.fragment_pdf_viewer, null, false, component);
    }

}
