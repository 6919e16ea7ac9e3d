/*
 * Runs Android media flows as suspend functions that return FileStatus or PermissionResult:
 * picking a document, image or video, capturing a photo or video, and resolving a storage
 * directory. pickByType, captureByType and resolveDirectory branch on MediaType and StorageScope
 * and request missing permissions. They then pass an Intent to launchAndAwait, which registers a
 * launcher on the activity's result registry and suspends until ActivityResultHandler resumes it.
 * Permission requests suspend in requestPermission and are resumed through
 * PermissionResultConsumer and PermissionContinuation. The launcher field and the permission
 * subscription are shared state, and each new launch or request replaces the previous one.
 */
package app.media.picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.cysanex.base.presentation.StateCallbacks
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import model.FileStatus
import model.MediaError
import model.MediaType
import model.PermissionResult
import model.StorageScope
import or0.z0_2
import java.io.File
import kotlin.coroutines.resume

class MediaPicker {

    /**
     * Reassigned on every launchAndAwait call and unregistered in its finally block, so it refers
     * to the most recent launch.
     */
    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Holds the current permission subscription; subscribePermissions disposes it before storing
     * the next one.
     */
    private var subscription: aq0.d_2? = null
    /**
     * Monitor for subscribePermissions, so disposing the old subscription and storing the new one
     * happen as one step.
     */
    private val lock = Any()

    /**
     * True only when both the read and the write external storage permissions are granted;
     * resolveDirectory checks it below Android R.
     */
    private fun hasStoragePermissions(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    private fun publicDirectoryUri(directory: String) =
        Uri.fromFile(Environment.getExternalStoragePublicDirectory(directory))

    private suspend fun requestWriteStoragePermission(fragment: FragmentActivity): PermissionResult {
        return requestPermission(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * False for a null or empty array; true when at least one intent has the image-capture action,
     * which makes chooseMedia ask for the camera permission first.
     */
    private fun hasCameraIntent(intents: Array<Intent>?): Boolean =
        intents?.any { it.action == MediaStore.ACTION_IMAGE_CAPTURE } == true

    // Registers a one-off launcher keyed by the intent's hash, launches it and waits for the result.
    private suspend fun launchAndAwait(intent: Intent, fragment: FragmentActivity): FileStatus {

        // CancellationException is rethrown so coroutine cancellation still propagates; any other
        // exception, such as from register or launch, becomes a Failure status instead of
        // escaping.
        return try {
            suspendCancellableCoroutine {
                launcher = fragment.activityResultRegistry.register(
                    intent.hashCode().toString(), ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(it)
                )
                launcher.launch(intent)
                // If the caller is cancelled while the other activity is open, the launcher is
                // unregistered so the registry stops holding the handler.
                it.invokeOnCancellation {
                    launcher.unregister()
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            FileStatus.Error(MediaError.Failure(e))
        } finally {
            // Runs after success, failure or cancellation; the isInitialized check covers an
            // exception thrown before the field was ever assigned.
            if (::launcher.isInitialized) {
                launcher.unregister()
            }
        }
    }

    /**
     * Only when the Uri has a path is EXTRA_OUTPUT set, to a content Uri for that file under the
     * authority packageName plus ".fileprovider"; a path-less Uri launches capture without an
     * output target.
     */
    private suspend fun captureMedia(fragment: FragmentActivity, uri: Uri, intent: Intent): FileStatus {
        uri.path?.let {
            val file = File(it)
            intent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(fragment, fragment.packageName + ".fileprovider", file)
            )
        }

        // The permission is requested only if not yet held; any result other than Granted,
        // Rationale included, ends the flow with a Permission error and nothing is launched.
        if (ContextCompat.checkSelfPermission(fragment, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            val result = requestPermission(fragment, Manifest.permission.CAMERA)
            if (result !is PermissionResult.Granted) {
                return FileStatus.Error(MediaError.Permission(result))
            }
        }
        return launchAndAwait(intent, fragment)
    }

    private suspend fun chooseMedia(
        fragment: FragmentActivity,
        mimeType: String,
        title: String,
        intents: Array<Intent>?
    ): FileStatus {

        val contentIntent = Intent(
            Intent.ACTION_GET_CONTENT
        ).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = mimeType
        }

        // On Android 13 (TIRAMISU) and above with no extra intents, the system photo picker action
        // is used; otherwise a generic chooser is used. For example, API 34 with null intents
        // gives ACTION_PICK_IMAGES, while API 34 with a camera intent gives ACTION_CHOOSER.
        val chooser = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && intents.isNullOrEmpty() ->
                Intent(MediaStore.ACTION_PICK_IMAGES)

            else -> Intent(Intent.ACTION_CHOOSER)
        }

        // Same camera gate as captureMedia, applied only when an image-capture intent is among the
        // extras.
        if (hasCameraIntent(intents) && ContextCompat.checkSelfPermission(
                fragment,
                Manifest.permission.CAMERA
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            val result = requestPermission(fragment, Manifest.permission.CAMERA)
            if (result !is PermissionResult.Granted) {
                return FileStatus.Error(MediaError.Permission(result))
            }
        }

        // The extras go on whichever chooser was selected above; EXTRA_INITIAL_INTENTS may be
        // null.
        chooser.putExtra(Intent.EXTRA_INTENT, contentIntent)
        chooser.putExtra(Intent.EXTRA_TITLE, title)
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents)

        return launchAndAwait(chooser, fragment)
    }

    private fun pickDocumentIntent() = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
        addCategory(Intent.CATEGORY_OPENABLE)
        type = "*/" + "*"
    }

    private suspend fun pickDocument(fragment: FragmentActivity): FileStatus {
        return launchAndAwait(pickDocumentIntent(), fragment)
    }

    /**
     * Suspends until PermissionResultConsumer reports through PermissionContinuation, which
     * resumes with Granted, Rationale or Denied.
     */
    private suspend fun requestPermission(fragment: FragmentActivity, permission: String): PermissionResult {
        return withContext(z0_2.c()) {
            suspendCancellableCoroutine { continuation ->
                subscribePermissions(PermissionContinuation(continuation), fragment, arrayOf(permission))
            }
        }
    }

    /**
     * Image and Video use the TITLE value from type.values() as the chooser title when present,
     * else a fixed default such as "Image Chooser".
     */
    suspend fun pickByType(fragment: FragmentActivity, type: MediaType, intents: Array<Intent>?) = when(type) {
        is MediaType.Document -> pickDocument(fragment)
        is MediaType.Image -> chooseMedia(fragment, "image/*", type.values()?.getAsString(MediaStore.MediaColumns.TITLE) ?: "Image Chooser", intents)
        is MediaType.Video -> chooseMedia(fragment, "video/*", type.values()?.getAsString(MediaStore.MediaColumns.TITLE) ?: "Video Chooser", intents)
    }

    /**
     * Any type other than Image or Video returns a "Not Supported" Failure without launching
     * anything.
     */
    suspend fun captureByType(fragment: FragmentActivity, type: MediaType, uri: Uri) = when(type) {
        is MediaType.Image -> captureMedia(fragment, uri, Intent(MediaStore.ACTION_IMAGE_CAPTURE))
        is MediaType.Video -> captureMedia(fragment, uri, Intent(MediaStore.ACTION_VIDEO_CAPTURE))
        else -> FileStatus.Error(MediaError.Failure(Throwable("Not Supported")))
    }

    suspend fun resolveDirectory(fragment: FragmentActivity, scope: StorageScope, type: MediaType) : FileStatus {
        val folder = when(type) {
            is MediaType.Image -> Environment.DIRECTORY_PICTURES
            is MediaType.Video -> Environment.DIRECTORY_MOVIES
            else -> Environment.DIRECTORY_DOWNLOADS
        }
        return when(scope) {
            is StorageScope.Public -> {
                // From Android R (API 30), the public directory Uri is returned with no permission
                // check; below it, both storage permissions must already be held, else only the
                // write permission is requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    return FileStatus.Success(publicDirectoryUri(folder))
                }
                else if(hasStoragePermissions(fragment)) {
                    return FileStatus.Success(publicDirectoryUri(folder))
                } else {
                    when (val result = requestWriteStoragePermission(fragment)) {
                        // Rationale and Denied both fall through to the Permission error.
                        PermissionResult.Granted -> FileStatus.Success(publicDirectoryUri(folder))
                        else -> FileStatus.Error(MediaError.Permission(result))
                    }
                }

            }
            is StorageScope.AppExternal -> {
                // getExternalFilesDir returns null when shared storage is unavailable, and Success
                // then carries a null Uri.
                FileStatus.Success(fragment.getExternalFilesDir(folder)?.let { Uri.fromFile(it) })
            }

            is StorageScope.Fallback -> {
                // Fallback resolves exactly as Public, by recursing once with StorageScope.Public.
                resolveDirectory(fragment, StorageScope.Public, type)
            }
        }
    }

    /**
     * With a null fragment, the previous subscription is only disposed and the field is cleared.
     */
    private fun subscribePermissions(callbacks: StateCallbacks, fragment: FragmentActivity?, permissions: Array<String>) = synchronized(lock) {
        subscription?.dispose()
        subscription = if (null != fragment) sn0.b_2(fragment).n(*permissions).subscribe(PermissionResultConsumer(callbacks)) else null
    }

    /**
     * Maps the three StateCallbacks methods to PermissionResult values to match what
     * PermissionResultConsumer calls, so onError stands for Granted here.
     */
    internal class PermissionContinuation(private val cont: CancellableContinuation<PermissionResult>) : StateCallbacks {

        override fun onSuccess() {
            cont.resume(PermissionResult.Rationale)
        }

        override fun onError() {
            cont.resume(PermissionResult.Granted)
        }

        override fun onComplete() {
            cont.resume(PermissionResult.Denied)
        }
    }

    /**
     * Any RESULT_OK becomes Success, carrying the returned data Uri, or null when the result has
     * no Intent or Uri; every other code, such as RESULT_CANCELED, becomes a Failure whose message
     * is the result's toString.
     */
    internal class ActivityResultHandler(private val cont: CancellableContinuation<FileStatus>) : ActivityResultCallback<ActivityResult> {

        override fun onActivityResult(result: ActivityResult) {
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data?.data != null) {
                    cont.resume(FileStatus.Success(result.data?.data))
                } else {
                    cont.resume(FileStatus.Success(null))
                }
            } else {
                cont.resume(FileStatus.Error(MediaError.Failure(Throwable(result.toString()))))
            }
        }
    }

    internal class PermissionResultConsumer(private val callbacks: StateCallbacks) : cq0.f_2<sn0.a_2> {

        /**
         * b is checked first, then c: b true calls onError (Granted), else c true calls onSuccess
         * (Rationale), otherwise onComplete (Denied), so b wins when both are set.
         */
        override fun accept(permission: sn0.a_2) {
            if (permission.b) {
                callbacks.onError()
            } else if (permission.c) {
                callbacks.onSuccess()
            } else {
                callbacks.onComplete()
            }
        }
    }
}
