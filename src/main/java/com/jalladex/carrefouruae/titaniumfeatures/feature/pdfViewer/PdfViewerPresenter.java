/*
 * Viewer actions the fragment asks of its presenter: share the saved file, download it, and show
 * its cover image.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.Presenter;

public interface PdfViewerPresenter<T extends PdfViewerView> extends Presenter<T> {
    void shareFile(String fileName);

    void downloadFile(String fileUrl, String fileName);

    void loadCoverImage(String coverImageUrl);
}
