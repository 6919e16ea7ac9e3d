package pdfviewerdi;

import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfDocumentView;
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerPresenter;
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerPresenterImpl;
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerView;

/**
 * The leaflet viewer's presenter and document view; the view lives in the fragment's activity,
 * which its download dialog needs.
 */
public class PdfViewerModule {

    private final PdfViewerFragment fragment;

    public PdfViewerModule(PdfViewerFragment fragment) {
        this.fragment = fragment;
    }

    PdfViewerPresenter<PdfViewerView> providePresenter() {
        return new PdfViewerPresenterImpl<>(fragment.requireContext());
    }

    PdfDocumentView provideDocumentView() {
        return new PdfDocumentView(fragment.requireActivity());
    }
}
