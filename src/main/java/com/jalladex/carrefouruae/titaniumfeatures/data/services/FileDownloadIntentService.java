/*
 * Downloads a file from the URL in the start intent and saves it, with a forced .pdf suffix, into
 * the public Downloads directory, broadcasting progress locally. onHandleIntent resolves and
 * checks the target name, skips files that already exist, runs the Retrofit call synchronously,
 * then passes the body to writeResponseToFile. The outputFile field is assigned in onHandleIntent
 * and read by writeResponseToFile, so it must be set before writing begins. Listeners get
 * DOWNLOAD_PROGRESS_UPDATE broadcasts carrying percent and size; a (0, 0) broadcast marks an empty
 * body or a failed read or write.
 */
package com.jalladex.carrefouruae.titaniumfeatures.data.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.logging.Logger2;

import api.FileDownloadApi;

public class FileDownloadIntentService extends IntentService {

    /**
     * Shared with writeResponseToFile and reassigned for each intent handled.
     */
    File outputFile;
    private final String fileExtension = ".pdf";

    public FileDownloadIntentService() {
        super("FileDownloadService started");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("DOWNLOAD_FILE_URL");
        String path = intent.getStringExtra("DOWNLOAD_FILE_NAME");
        // A name already ending in .pdf is kept as is, while "report" becomes "report.pdf".
        if (!path.endsWith(fileExtension)) {
            path = path + fileExtension;
        }

        File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        outputFile = new File(downloadsDir, path);
        // The canonical-path check rejects names such as "../x.pdf" that resolve outside
        // Downloads, and nothing is downloaded in that case.
        if (!isInsideDirectory(downloadsDir, outputFile)) {
            Logger2.logMessage("Invalid download file name: " + path);
            return;
        }

        // An existing file is left in place: no request is made and no progress is broadcast.
        if (outputFile.exists()) {
            stopSelf();
            return;
        }

        // Retrofit.Builder needs a base URL before build(); the download target is the url passed
        // to downloadUrl.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl("https://files.example/");

        Retrofit retrofit = builder.build();

        FileDownloadApi downloadService = retrofit.create(FileDownloadApi.class);

        Call<ResponseBody> call = downloadService.downloadUrl(url);

        try {
            // execute() blocks, which fits here because IntentService runs onHandleIntent on its
            // worker thread.
            Response<ResponseBody> response = call.execute();
            ResponseBody body = response.body();
            if (body == null) {
                sendProgress(0, 0);
                return;
            }
            writeResponseToFile(body);
        } catch (IOException e) {
            Logger2.logMessage(e.getMessage());
            // An IOException from execute() or from closing the streams lands here; any file left
            // behind is deleted.
            if (outputFile.exists()) {
                outputFile.delete();
            }
        }
    }

    private void writeResponseToFile(ResponseBody response) throws IOException {
        InputStream input = null;
        OutputStream output = null;
        try {
            long readFileSize = 0;
            int lastPercent = 0;
            int percent = 0;
            // Chunks of up to 4096 bytes are read, matching the BufferedInputStream size.
            byte[] fileReader = new byte[4096];
            long fileSize = response.contentLength();
            input = new BufferedInputStream(response.byteStream(), 4096);
            output = new FileOutputStream(outputFile);

            while (true) {
                int read = input.read(fileReader);
                if (read == -1) {
                    break;
                }
                readFileSize += read;
                // OkHttp reports an unknown length as -1, so percent stays 0 and only the final
                // 100 is broadcast.
                if (fileSize > 0) {
                    // Multiplying in long before dividing keeps precision: 2048 of 8192 bytes
                    // gives 204800 / 8192 = 25.
                    percent = (int) ((readFileSize * 100) / fileSize);
                }
                // Only broadcast when the percentage has advanced
                if ((lastPercent + 1) <= percent) {
                    // One broadcast per advance: a body read in a single chunk jumps from 0 to 100
                    // and sends once here, then again after the loop.
                    sendProgress(percent, fileSize);
                    lastPercent = percent;
                }
                output.write(fileReader, 0, read);
            }
            // Reached on every completed read, so listeners see 100 even when the length was
            // unknown.
            sendProgress(100, fileSize);

            output.flush();
        } catch (IOException e) {
            // A read or write failure reports (0, 0) and removes the partial file; the exception
            // is swallowed, so onHandleIntent's catch does not see it.
            sendProgress(0, 0);
            if (outputFile.exists()) {
                outputFile.delete();
            }
        } catch (Exception e) {
            Logger2.logError(e);
            if (outputFile.exists()) {
                outputFile.delete();
            }
        } finally {
            // An IOException from close() propagates to onHandleIntent, which logs it and deletes
            // the file.
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
        }
    }

    private static boolean isInsideDirectory(File dir, File file) {
        try {
            // Appending the separator keeps a sibling such as "Downloads2" from passing as inside
            // "Downloads".
            String base = dir.getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If canonical paths cannot be resolved, the file is treated as outside the directory.
            return false;
        }
    }

    private void sendProgress(int percent, long fileLength) {
        Intent intent = new Intent("DOWNLOAD_PROGRESS_UPDATE");
        intent.putExtra("DOWNLOAD_FILE_PERCENT", percent);
        intent.putExtra("DOWNLOAD_FILE_SIZE", fileLength);
        // Only receivers registered with LocalBroadcastManager for this action receive the update.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
