/*
 * Runs one DownloadManager download at a time and reports the finished file's URI and media type
 * to a Callback. enqueue registers a completion receiver, submits the request and keeps its id.
 * The receiver calls onDownloadComplete, which clears the id, drops the receiver and queries that
 * download's row. downloadId and receiver are the shared state: -1 means idle, and a receiver
 * exists only while a download is pending. cancel removes the pending download and releases the
 * receiver.
 */
package app.download

import android.app.DownloadManager
import android.app.DownloadManager.Query
import android.app.DownloadManager.Request
import android.content.Context
import android.database.Cursor
import android.net.Uri
import app.logging.Logger2
import java.io.File

class DownloadHelper(
        private val downloadManager: DownloadManager,
        private val listener: Callback
) : DownloadCompleteReceiver.Listener {

    override fun onDownloadComplete(id: Long) {
        // Completions for any other id are ignored, and the tracked download stays pending.
        if (downloadId == id) {
            val query = Query().setFilterById(downloadId)
            // The id and receiver are cleared before querying, so a failed query still leaves the
            // helper idle and ready for the next enqueue.
            downloadId = -1
            unregisterReceiver()
            var cursor: Cursor? = null
            try {
                cursor = downloadManager.query(query)

                // A filter on one id normally yields at most one row, but each returned row is
                // checked.
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        notifyIfSuccessful(cursor)
                    } while (cursor.moveToNext())
                } else {
                    Logger2.log("Cursor is null or empty.")
                }
            } catch (e: IllegalArgumentException) {
                Logger2.log("Invalid query parameters: ${e.message}")
            } catch (e: SecurityException) {
                Logger2.log("Permission denied: ${e.message}")
            } catch (e: Exception) {
                Logger2.log("An unexpected error occurred: ${e.message}")
            } finally {
                cursor?.close()
            }
        }
    }

    private fun notifyIfSuccessful(cursor: Cursor) {
        // Only rows whose status equals SUCCESSFUL_STATUS reach the callback; other finished
        // downloads end with no callback at all.
        if (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == SUCCESSFUL_STATUS) {
            val downloadId = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
            val uri = downloadManager.getUriForDownloadedFile(downloadId)
            val mediaType = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_MEDIA_TYPE))
            listener.onFileReady(uri, mediaType)
        }
    }

    private var receiver: DownloadCompleteReceiver? = null
    /**
     * isActive treats any non-negative value as a pending download.
     */
    private var downloadId: Long = -1

    fun cancel() {
        if (isActive()) {
            downloadManager.remove(downloadId)
            downloadId = -1
            unregisterReceiver()
        }
    }

    fun enqueue(
            uri: Uri?,
            subPath: String,
            directory: String,
            title: String,
            useDownloadView: Boolean,
            isPublic: Boolean,
            dir: Uri?,
    ) {
        try {
            // A call made while a download is pending, or with a URI whose scheme does not start
            // with http, does nothing and reports nothing.
            if (!isActive() && isHttpUri(uri)) {
                registerReceiver()

                // Create request for android download manager
                val request = Request(uri)
                // When isPublic is false the request keeps DownloadManager's defaults for network,
                // title, visibility and destination, and title, useDownloadView and dir go unused.
                if (isPublic) {
                    request.setAllowedNetworkTypes(
                            Request.NETWORK_WIFI or Request.NETWORK_MOBILE
                    )
                    request.setTitle(title)
                    request.setDescription(title)
                    request.setVisibleInDownloadsUi(useDownloadView)

                    request.setDestinationUri(
                            Uri.parse(
                                    dir.toString() + File.separator + subPath
                            )
                    )
                }
                // Enqueue it in download manager
                downloadId = downloadManager.enqueue(request)
            }
        } catch (e: Exception) {
            // Any failure, including from enqueue, is logged and the receiver is released.
            Logger2.logThrowable(e)
            // A download already pending before the call keeps its receiver.
            if (!isActive()) unregisterReceiver()
        }
    }

    fun isActive(): Boolean {
        return downloadId >= 0
    }

    fun registerReceiver() {
        // Repeated calls reuse the existing receiver, so it is registered at most once.
        if (receiver == null) {
            receiver =
                    DownloadCompleteReceiver(this).also {
                        it.register(listener.provideContext())
                    }
        }
    }

    fun unregisterReceiver() {
        // With no receiver this only sets the field to null, so a second call does not unregister
        // again.
        receiver?.unregister(listener.provideContext())
        receiver = null
    }

    interface Callback {
        fun onFileReady(uri: Uri?, mediaType: String?)
        fun provideContext(): Context
    }

    companion object {

        const val SUCCESSFUL_STATUS = 8

        /**
         * The DownloadManager is fetched through the callback's context, so provideContext must
         * already work when the helper is created.
         */
        fun create(listener: Callback): DownloadHelper {
            return DownloadHelper(
                            listener.provideContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager,
                            listener
                    )
        }
    }

    /**
     * Because https also starts with http, the first test decides; ftp, a null URI and a null
     * scheme all give false.
     */
    private fun isHttpUri(uri: Uri?) =
            uri?.scheme?.let { it.startsWith("http") || it.startsWith("https") } ?: false
}
