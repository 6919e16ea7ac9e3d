/*
 * Forwards each viewer action unchanged to the object returned by PresenterHolder.getPresenter()
 * and does no work itself, so that object must be set before any call.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer;

import android.content.Context;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.PresenterHolder;

public class PdfViewerPresenterImpl<T extends PdfViewerView> extends PresenterHolder<T> implements PdfViewerPresenter<T> {

    private Context context;

    public PdfViewerPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void shareFile(String fileName) {
        // The share menu item reaches this line, and the call returns to the fragment's shareFile.
        getPresenter().shareFile(fileName);
    }

    @Override
    public void downloadFile(String fileUrl, String fileName) {
        getPresenter().downloadFile(fileUrl,fileName);
    }

    @Override
    public void loadCoverImage(String coverImageUrl) {
        getPresenter().loadCoverImage(coverImageUrl);
    }
}
