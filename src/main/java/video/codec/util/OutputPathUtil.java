/*
 * Provides two small helpers. One makes sure a file's parent directory exists. The other reads one
 * column from the first row a ContentResolver returns for a Uri, giving null instead of throwing.
 */
package video.codec.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

import camera.AppLogger;

public final class OutputPathUtil {

    public static boolean ensureParentDirectory(File file) {
        File parentFile = file.getParentFile();
        // A path with no parent, such as a bare file name, reports false, as does an existing
        // parent that is not a directory.
        if (parentFile == null) {
            return false;
        }
        if (parentFile.exists()) {
            return parentFile.isDirectory();
        }
        return parentFile.mkdirs();
    }

    public static String queryColumnValue(ContentResolver resolver, Uri uri, String column) {
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{column}, null, null, null);
            if (cursor == null) {
                return null;
            }
            int index = cursor.getColumnIndexOrThrow(column);
            // On an empty result moveToFirst leaves no current row, so getString throws and the
            // catch returns null. A missing column ends the same way through
            // getColumnIndexOrThrow.
            cursor.moveToFirst();
            return cursor.getString(index);
        } catch (RuntimeException e) {
            AppLogger.warn("OutputUtil", String.format(
                    "Failed in getting absolute path for Uri %s with Exception %s",
                    uri.toString(), e.toString()));
            return null;
        } finally {
            // Runs on every exit, including the early null return and the catch path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
