/*
 * Writes the presenter and the document view into the fragment's package-private fields; each
 * method assigns one field and checks nothing.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer;

public final class PdfViewerFragmentMembersInjector {
    public static void injectPresenter(PdfViewerFragment instance, PdfViewerPresenter<PdfViewerView> presenter) {
        instance.presenter = presenter;
    }
    public static void injectDocumentView(PdfViewerFragment instance, PdfDocumentView documentView) {
        instance.documentView = documentView;
    }
}
