/*
 * Shows the first page of a promotion PDF, with a cover image and a progress bar while the file is
 * fetched. loadPdf makes sure the name ends in ".pdf" and asks ContentPicker for the Downloads
 * directory. onFileResult then renders the file if it already exists there, or starts
 * FileDownloadIntentService. When NetworkUtils.isOnline reports true it first asks for
 * confirmation in a dialog; otherwise the service starts straight away. Progress comes back as
 * local broadcasts, and at 100 percent the first page is rendered and the receiver unregisters
 * itself.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.fragment.app.Fragment;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.jalladex.carrefouruae.titaniumfeatures.data.services.FileDownloadIntentService;
import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseFrameView;
import com.cysanex.base.utils.ImageLoader;
import com.cysanex.base.utils.PdfGestureListener;
import com.cysanex.base.utils.PdfHelper;

import app.impression.LocalizedStringsKt;
import app.picker.ContentPicker;
import app.titanium.databinding.FragmentPdfViewerBinding;
import network.NetworkUtils;
import storagemodel.FileStatus;
import storagemodel.PickerAccess;
import storagemodel.PickerRequests;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;

public class PdfDocumentView extends BaseFrameView<FragmentPdfViewerBinding> {

    private GestureDetectorCompat gestureDetector;
    private File currentFile;
    private final String extension = ".pdf";
    private File pdfFile;
    /**
     * downloadStarted keeps repeated directory callbacks from starting or offering a second
     * download. downloadComplete keeps the first page from being rendered twice.
     */
    private boolean downloadStarted, downloadComplete;

    public PdfDocumentView(Context context) {
        super(context, FragmentPdfViewerBinding.inflatePdfViewer(LayoutInflater.from(context)));
    }

    @Override
    protected View getView() {
        return rootView;
    }

    /**
     * Returns Unit because the ContentPicker callback is a Kotlin lambda, but the value is always
     * null. Statuses other than Ready, or without a path, are ignored.
     */
    private Unit onFileResult(String fileName, String url, FileStatus fileStatus) {
        if (fileStatus instanceof FileStatus.Ready) {
            FileStatus.Ready success = (FileStatus.Ready) fileStatus;
            if (success.getUri() != null && success.getUri().getPath() != null) {
                // The directory path and the name are joined with the separator, e.g. /x/Download
                // and offer.pdf give /x/Download/offer.pdf.
                File file = new File(success.getUri().getPath() + File.separator + fileName);
                // Kept so the progress receiver knows which file to render once the download
                // reaches 100 percent.
                pdfFile = file;
                if (file.exists() && !downloadComplete) {
                    hideProgress();
                    renderFirstPage(file);
                    downloadComplete = true;
                } else if (!file.exists() && !downloadStarted) {
                    // Set before the dialog shows, so a declined dialog leaves the flag true and
                    // this view never offers the download again.
                    downloadStarted = true;
                    if (NetworkUtils.isOnline(getContext())) {
                        showDownloadWarning(url, fileName);
                    } else {
                        // The receiver is registered before the service starts, so no progress
                        // broadcast arrives unheard.
                        registerProgressReceiver();
                        Intent downloadInService = new Intent(getContext(), FileDownloadIntentService.class);
                        downloadInService.putExtra("DOWNLOAD_FILE_URL", url);
                        downloadInService.putExtra("DOWNLOAD_FILE_NAME", fileName);
                        getContext().startService(downloadInService);
                    }
                }
            }
        }
        return null;
    }

    public void loadPdf(String fileUrl, String fileName, Fragment fragment) {
        // Appends the extension once: "offer" becomes "offer.pdf", and "offer.pdf" is unchanged.
        // PdfViewerFragment.shareFile uses the same rule, so both refer to the same file name.
        fileName = fileName.endsWith(extension) ? fileName : fileName + extension;
        // An effectively final copy is needed because the lambda captures it.
        String finalFileName = fileName;
        ContentPicker.requestDirectory(fragment.requireActivity(), PickerAccess.Downloads.INSTANCE, new PickerRequests.Default(),
                fileStatus -> onFileResult(finalFileName, fileUrl, fileStatus));
    }

    public void hideProgress() {
        binding.loaderLayout.setVisibility(View.GONE);
    }

    public void showCoverImage(String coverImageUrl) {
        ImageLoader.loadImg(getContext(), coverImageUrl, binding.pdfImageViewer);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The gesture detector only exists once a page has been rendered
        if (gestureDetector != null && gestureDetector.onTouchEvent(event)) {
            // An event the detector consumed is not passed on to the base view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void renderFirstPage(File file) {

        currentFile = file;
        // The detector is replaced on every render and is bound to this file and the coverImage
        // view.
        gestureDetector = new GestureDetectorCompat(context, new PdfGestureListener(currentFile, binding.coverImage));
        try {
            // Only page 0 is drawn. On IOException the trace is printed and coverImage keeps
            // whatever it showed before.
            PdfRenderer pdfRenderer = PdfHelper.Companion.openPdfRenderer(file);
            Bitmap pdfFirstPageImageBitmap = PdfHelper.Companion.renderPage(pdfRenderer, 0);
            binding.coverImage.setImageBitmap(pdfFirstPageImageBitmap);
        } catch (IOException exception) {
            exception.printStackTrace();
        }
    }

    private void registerProgressReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("DOWNLOAD_PROGRESS_UPDATE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(progressReceiver, filter);
    }

    private void showDownloadWarning(String url, String fileName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setTitle(LocalizedStringsKt.getContextString(getContext(), R.string.pdf_download_warning_title));
        builder.setMessage(LocalizedStringsKt.getContextString(getContext(), R.string.pdf_download_warning_body));
        builder.setPositiveButton(LocalizedStringsKt.getContextString(getContext(), R.string.pdf_download_warning_positive), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // onFileResult has already set this flag; the positive button sets it again before
                // starting the same service call as the offline path.
                downloadStarted = true;
                registerProgressReceiver();
                Intent downloadInService = new Intent(getContext(), FileDownloadIntentService.class);
                downloadInService.putExtra("DOWNLOAD_FILE_URL", url);
                downloadInService.putExtra("DOWNLOAD_FILE_NAME", fileName);
                context.startService(downloadInService);
            }
        });
        builder.setNegativeButton(LocalizedStringsKt.getContextString(getContext(), R.string.pdf_download_warning_negative), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Requires an Activity context. The dialog is skipped while that activity is finishing,
        // which also leaves the download unstarted.
        if (!((Activity) context).isFinishing()) {
            builder.create().show();
        }
    }

    private BroadcastReceiver progressReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getLongExtra("DOWNLOAD_FILE_SIZE", 0L);
            // A broadcast without a percent extra counts as 0.
            int progress = intent.getIntExtra("DOWNLOAD_FILE_PERCENT", 0);
            updateProgress(progress);
            // Only a value of exactly 100 completes the download. downloadComplete makes a
            // repeated 100 do nothing more.
            if (progress == 100 && !downloadComplete) {
                hideProgress();
                renderFirstPage(pdfFile);
                downloadComplete = true;
                unregisterProgressReceiver();
            }
        }
    };


    public void updateProgress(int progress) {
        binding.downloadProgress.setProgress(progress);
    }

    /**
     * PdfViewerFragment calls this in onDestroy, even when no download happened or the receiver
     * already unregistered itself. LocalBroadcastManager ignores a receiver that is not
     * registered.
     */
    public void unregisterProgressReceiver() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(progressReceiver);
    }
}
