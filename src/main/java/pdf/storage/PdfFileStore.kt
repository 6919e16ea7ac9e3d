/*
 * Checks for and deletes files by name, each time building a File path and testing that it exists
 * first.
 */
package pdf.storage

import android.os.Environment
import java.io.File

object PdfFileStore {

    @JvmStatic
    fun existsInDownloads(fileName: String): Boolean {
        // The check looks in the public Downloads folder; "report" becomes "report.pdf", while
        // "report.pdf" is kept as it is.
        val name = if (fileName.endsWith(".pdf")) fileName else "$fileName.pdf"
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        return File(dir, name).exists()
    }

    fun deleteFile(directory: String?, fileName: String) {
        val tempFile = File(directory + File.separator + fileName)
        if (tempFile.exists()) {
            tempFile.delete()
        }
    }
}
