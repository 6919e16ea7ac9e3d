/*
 * Screen callbacks the presenter invokes; PdfViewerFragment implements them by sharing the file or
 * by delegating to PdfDocumentView.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseView;

public interface PdfViewerView extends BaseView {
    void shareFile(String fileName);
    void downloadFile(String fileUrl, String fileName);
    void loadCoverImage(String coverImageUrl);
}
