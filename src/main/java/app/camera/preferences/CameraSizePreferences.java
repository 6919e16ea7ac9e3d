/*
 * Reads the saved preview and picture sizes for one camera facing from the app's default shared
 * preferences and returns them as a CameraSource.SizePair. The facing chooses which two
 * string-resource keys are read. Any exception while reading or parsing makes the method return
 * null instead of a pair.
 */
package app.camera.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.jalladex.carrefouruae.scanning.R;
import com.google.android.gms.common.images.Size;

import app.util.pool.Checks;

import barcode.CameraSource;

public class CameraSizePreferences {
    @SuppressLint("RestrictedApi")
    public static CameraSource.SizePair loadCameraSizes(Context context,
                                                        int cameraFacing) {
        // 0 selects the rear camera, 1 the front camera
        Checks.checkArgument(cameraFacing == 0 || cameraFacing == 1);

        final String previewKey, pictureKey;
        if (cameraFacing == 0) {
            previewKey = context.getString(R.string.pref_key_rear_camera_preview_size);
            pictureKey = context.getString(R.string.pref_key_rear_camera_picture_size);
        } else {
            previewKey = context.getString(R.string.pref_key_front_camera_preview_size);
            pictureKey = context.getString(R.string.pref_key_front_camera_picture_size);
        }

        // Stays null unless both stored strings parse, so callers must treat null as meaning no
        // saved sizes.
        CameraSource.SizePair preferredSizePair = null;
        try {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
            Size previewSize = Size.parseSize(pref.getString(previewKey, null));
            Size pictureSize = Size.parseSize(pref.getString(pictureKey, null));
            // The pair is built only after both sizes have parsed, so a pair holding just one
            // saved size is never returned.
            preferredSizePair = new CameraSource.SizePair(previewSize, pictureSize);
        } catch (Exception ignored) {
        }

        return preferredSizePair;
    }
}
