/*
 * Shows one promotion PDF. It reads a PromotionPdfModel from the hosting activity's intent, sets
 * the title from the promotion type, and once the view exists asks the presenter to load the cover
 * and download the file. Presenter calls come back to this fragment's PdfViewerView methods, which
 * delegate to the injected PdfDocumentView; that view also supplies the fragment's content. The
 * share menu item sends the saved PDF from the public Downloads directory through a chooser.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.PresenterFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.Presenter;
import com.jalladex.persistence.data.pdf.model.PromotionPdfModel;
import com.cysanex.base.utils.StringUtils;

import app.impression.LocalizedStringsKt;

import java.io.File;

import javax.inject.Inject;

import pdfviewerdi.DaggerPdfViewerComponent;
import pdfviewerdi.PdfViewerModule;
import appinjection.TitaniumComponentHolder;

public class PdfViewerFragment extends PresenterFragment implements PdfViewerView {
    private final String extension = ".pdf";
    @Inject
    PdfViewerPresenter<PdfViewerView> presenter;
    @Inject
    PdfDocumentView documentView;
    private String fileName;
    private String fileUrl;
    private String coverImageUrl;
    private String promotionType;

    public static PdfViewerFragment newInstance() {
        return new PdfViewerFragment();
    }

    @Override
    public void shareFile(String fileName) {
        // fileName stays null when the intent had no model with a file.
        if (fileName == null) {
            return;
        }
        // Uses the same ".pdf" rule as PdfDocumentView.loadPdf, so the name matches the downloaded
        // file.
        fileName = fileName.endsWith(extension) ? fileName : fileName + extension;
        Intent share;
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
        share = new Intent(android.content.Intent.ACTION_SEND);
        // If the download has not finished yet, the file does not exist and the share does
        // nothing.
        if (file.exists()) {

            share.setType("application/pdf");
            Uri uri = Uri.fromFile(file);
            share.putExtra(Intent.EXTRA_STREAM, uri);

            share.putExtra(Intent.EXTRA_SUBJECT, LocalizedStringsKt.getFragmentString(this, R.string.share_file_chooser_title));
            share.putExtra(Intent.EXTRA_TEXT, LocalizedStringsKt.getFragmentString(this, R.string.share_file_chooser_title));
            startActivity(Intent.createChooser(
                    share, LocalizedStringsKt.getFragmentString(this, R.string.share_file_chooser_title)));

        }
    }

    @Override
    public void downloadFile(String fileUrl, String fileName) {
        // A missing URL or name, for example when the intent had no model, skips the download
        // entirely.
        if (!StringUtils.isEmpty(fileUrl) && !StringUtils.isEmpty(fileName)) {
            documentView.loadPdf(fileUrl, fileName, this);
        }
    }

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container) {
        return documentView.getView();
    }

    @Override
    public void loadCoverImage(String coverImageUrl) {
        documentView.showCoverImage(coverImageUrl);
    }

    @Override
    protected Presenter providePresenter(Context context) {
        return presenter;
    }

    @Override
    protected void injectDependencies() {
        DaggerPdfViewerComponent.builder()
                .appComponent(TitaniumComponentHolder.getComponent())
                .pdfViewerModule(new PdfViewerModule((PdfViewerFragment) this))
                .build()
                .inject((PdfViewerFragment) this);
    }

    /**
     * Returns the last path segment of the URL: a path ending a/b/offer.pdf gives "offer.pdf", and
     * a URL with no path gives null.
     */
    public String getFileName(String fileName) {
        Uri myUri = Uri.parse(fileName);
        final String filename = myUri.getLastPathSegment();
        return filename;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle extra = getActivity().getIntent().getExtras();
        if (null != extra) {
            PromotionPdfModel promotionPdfModel = (PromotionPdfModel) extra.getSerializable("BUNDLE_PDF_LIST_MODULE");
            // All four fields are set only when the model has a file; otherwise they stay null.
            if (null != promotionPdfModel && null != promotionPdfModel.file) {
                fileUrl = promotionPdfModel.file;
                coverImageUrl = promotionPdfModel.coverImage;
                promotionType = promotionPdfModel.type;
                fileName = getFileName(fileUrl);
            }

        }
        // Types ending in "romotion", such as "Promotion", are used as the title as they are.
        // Others get a space and the localized suffix, e.g. "Weekly" plus the suffix. A null type
        // sets a null title.
        if (promotionType != null && !promotionType.endsWith("romotion")) {
            StringBuilder sb = new StringBuilder(promotionType).append(' ').append(LocalizedStringsKt.getFragmentString(this, R.string.pdf_promotion_title_suffix));
            getActivity().setTitle(sb);
        } else {
            getActivity().setTitle(promotionType);
        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        getActivity().getMenuInflater().inflate(R.menu.activity_pdf_viewer_menu, menu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, a receiver registered for an unfinished download would stay registered
        // after the fragment is gone.
        documentView.unregisterProgressReceiver();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int itemId = item.getItemId();
        // The home arrow is routed through the back dispatcher and always consumed, even when
        // there is no activity.
        if (itemId == android.R.id.home) {
            if (getActivity() != null) {
                getActivity().getOnBackPressedDispatcher().onBackPressed();
            }
            return true;
        }
        if (itemId == R.id.action_share_pdf) {
            // Goes through the presenter, which calls shareFile on this fragment.
            presenter.shareFile(fileName);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only after the view exists, because both calls end in PdfDocumentView, whose layout
        // is this fragment's content. The cover is requested first so it shows while the file
        // downloads.
        presenter.loadCoverImage(coverImageUrl);
        presenter.downloadFile(fileUrl, fileName);
    }

}
