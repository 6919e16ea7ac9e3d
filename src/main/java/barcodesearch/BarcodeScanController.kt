/*
 * Drives a barcode-scanning screen: it requests camera permission, observes LiveData from the
 * permission and search view models, starts or stops the camera preview, beeps on scanned codes
 * and updates the status views. startBarcodeScanning must run first, because it assigns the
 * lateinit callbacks that the dialog click handlers and observers read. The global
 * FendeMexSettings.stateValue tells the shared dialog button handlers which dialog is open. A
 * scanned code pauses scanning through setBarcodeFound(true), whose observer stops the preview,
 * and setBarcodeFound(false) restarts it. The beep player is released when the view lifecycle
 * reaches ON_DESTROY.
 */
package barcodesearch

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import barcode.CameraSource
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.fendemex.R as FendeMexR
import com.jalladex.carrefouruae.scanning.R as ScanningR
import com.cysanex.base.viewmodel.LocationPermissionViewModel
import app.databinding2.ScanProductLayoutBase
import app.analytics4.CustomAlertDialog
import java.io.IOException
import app.logging.Logger
import network.NetworkUtils
import app.impression.getContextString
import fendemex.basket.FendeMexSettings
import app.ui.binding.show

internal class BarcodeScanController(
    private val context: Context,
    private val permissionViewModel: LocationPermissionViewModel,
    private val scanProductViewModel: BarcodeSearchViewModel,
    private val binding: ScanProductLayoutBase,
    private val viewLifecycleOwner: LifecycleOwner,
    private val fragment: Fragment,
    private val noInternetMsg: () -> Unit
) : CustomAlertDialog.AlertButtonListener {

    /**
     * Created in loadBeepSound and nulled on ON_DESTROY; while it is null, playBeep does nothing.
     */
    private var beepPlayer: MediaPlayer? = null
    /**
     * Holds the most recently shown permission dialog; each showPermissionDialog call replaces it.
     */
    private var scanDialog: CustomAlertDialog? = null

    /**
     * Assigned in startBarcodeScanning; onPositiveClick and the rationale observer invoke it, so
     * reaching them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var setComingFromPermissionScreens: () -> Unit

    /**
     * Assigned in observePermissions and invoked from onNegativeClick only while stateValue is 1.
     */
    private lateinit var onCancelButtonClicked: () -> Unit

    /**
     * Builds one full turn from 0 to 360 degrees about the view's centre (0.5 of width and
     * height), repeating without end at a constant speed of 3000 ms per turn.
     */
    fun createRotateAnimation(): RotateAnimation {
        val rotate = RotateAnimation(
            0f, ROTATE_DEGREES,
            Animation.RELATIVE_TO_SELF, RELATIVE_TO_CENTER,
            Animation.RELATIVE_TO_SELF, RELATIVE_TO_CENTER
        )
        rotate.repeatCount = Animation.INFINITE
        rotate.duration = ANIMATION_DURATION
        rotate.interpolator = LinearInterpolator()
        return rotate
    }

     fun showPermissionDialog() {
         // state 1 marks the camera permission dialog
         FendeMexSettings.stateValue = 1
         // The title is empty, cancel is the negative button and settings is the positive one;
         // this controller is the listener, so clicks reach onNegativeClick and onPositiveClick.
         scanDialog = CustomAlertDialog(
             context,
             "",
             getContextString(
                 context,
                 R.string.camera_permission_denied_barcode_search
             ),
             getContextString(context, R.string.cancel),
             getContextString(context, FendeMexR.string.settings_label)
         )
         scanDialog?.setAlertButtonListener(this)
         scanDialog?.show()
     }

    fun startRotating() {
        // Each call attaches a new animation object; the status "2" branch later cancels whatever
        // animation is attached here.
        binding.upperScanningBinding.messagesView.ivWhiteScanning.animation = createRotateAnimation()
    }

    /**
     * Without camera permission nothing happens; with it, each call hands a freshly built
     * CameraSource to searchAll.
     */
    fun startScanningIfPermitted() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) scanProductViewModel.searchAll(createCameraSource())
    }

    /**
     * Setting barcodeFound to true makes the observeCameraReady observer stop the preview.
     */
    fun pauseScanning() = scanProductViewModel.setBarcodeFound(true)

    fun updateScanStatus(status: String, waitText: String, hintText: String) {
        // Status strings other than "1" to "4" change no views.
        when (status) {
            "1" -> {
                updateScanningViews(false, waitText, hintText)
                InStoreHelper.hideView(binding.upperScanningBinding.itemsView.rootLayout)
                InStoreHelper.showView(binding.upperScanningBinding.messagesView.buttonStartScanning)
                InStoreHelper.hideView(binding.upperScanningBinding.messagesView.buttonScanning)
            }
            "2" -> {
                InStoreHelper.showView(binding.upperScanningBinding.itemsView.rootLayout)
                updateScanningViews(true, waitText, hintText)
                binding.upperScanningBinding.messagesView.ivWhiteScanning.animation.cancel()
            }
            "3" -> {
                InStoreHelper.showView(binding.upperScanningBinding.itemsView.rootLayout)
                updateScanningViews(false, waitText, hintText)
            }
            "4" -> {
                // Clearing barcodeFound makes the observeCameraReady observer restart the camera
                // before the views are switched.
                scanProductViewModel.setBarcodeFound(false)
                InStoreHelper.showView(binding.upperScanningBinding.itemsView.rootLayout)
                InStoreHelper.hideView(binding.upperScanningBinding.messagesView.buttonStartScanning)
                InStoreHelper.showView(binding.upperScanningBinding.messagesView.buttonScanning)
                InStoreHelper.hideView(binding.upperScanningBinding.basketCountView.messageLayout)
                updateScanningViews(false, waitText, hintText)

            }
        }
    }

    override fun onNegativeClick() {
        // Reacts only to state 1, the camera permission dialog set by showPermissionDialog.
        val stateValue = FendeMexSettings.stateValue
        if (stateValue == 1)
            onCancelButtonClicked.invoke()
    }

    override fun onPositiveClick() {
        // Runs before the state check, so it fires for every positive click whatever the state.
        setComingFromPermissionScreens.invoke()
        val stateValue = FendeMexSettings.stateValue
        if (stateValue == 1) {
            permissionViewModel.openAppSettings(fragment, 3)
        } else if (stateValue == 5) {
            // Hiding the icon, attaching a new rotation and showing it again restarts the spinner;
            // clearing barcodeFound then resumes the camera through its observer.
            InStoreHelper.hideView(binding.upperScanningBinding.messagesView.ivWhiteScanning)
            startRotating()
            InStoreHelper.showView(binding.upperScanningBinding.messagesView.ivWhiteScanning)
            scanProductViewModel.setBarcodeFound(false)
        }
    }

    fun startBarcodeScanning(
        onPermissionGranted: () -> Unit,
        onDialogueCancelClicked: () -> Unit,
        setComingFromPermissionScreens: () -> Unit,
        onBarCodeScanned: (String) -> Unit
    ) {
        // The callbacks are stored before the observers are registered, because LiveData can
        // deliver its current value at once to an active owner, and those observers read these
        // callbacks. The permission request comes last, so its outcome finds every observer
        // already in place.
        this.setComingFromPermissionScreens = setComingFromPermissionScreens
        observePermissions(onPermissionGranted, onDialogueCancelClicked)
        observeScanResult()
        observeCameraReady()
        observeBarcodes(onBarCodeScanned)
        loadBeepSound()
        requestCameraPermission(fragment)
    }

    fun showItemAdded() {
        // Text is set before showMessageAnimated makes the layout visible, so the old message is
        // not shown during the expand animation.
        binding.upperScanningBinding.basketCountView.messageText.text = getContextString(context, FendeMexR.string.item_added)
        showMessageAnimated()
    }

    fun showItemUpdated() {
        binding.upperScanningBinding.basketCountView.messageText.text = getContextString(context, FendeMexR.string.item_update)
        showMessageAnimated()
    }

    fun playBeep() {
        beepPlayer?.start()
    }

    private fun showMessageAnimated() {
        val animation =
            AnimationUtils.loadAnimation(context, FendeMexR.anim.expand_in)
        // The layout must be visible before startAnimation, or the expand_in animation runs on a
        // hidden view; the haptic feedback follows.
        binding.upperScanningBinding.basketCountView.messageLayout.show()
        binding.upperScanningBinding.basketCountView.messageLayout.startAnimation(animation)
        showScanTip()
    }

    private fun observeCameraReady() {
        scanProductViewModel.getBarcodeFound().observe(viewLifecycleOwner) { paused ->
                if (paused == true) {
                    binding.barcodeScannerBinding.cameraPreview?.stop()
                } else {
                    startCameraSource()
                }
            }
    }

    private fun observePermissions(
        onPermissionGranted: () -> Unit,
        onDialogueCancelClicked: () -> Unit
    ) {
        onCancelButtonClicked = onDialogueCancelClicked
        // True leads to onPermissionGranted only when the network is available, otherwise to the
        // no-internet message; false marks the return from permission screens and shows the
        // settings dialog.
        permissionViewModel.rationaleVisible
            .observe(viewLifecycleOwner) { success ->
                if (success) {
                    if (NetworkUtils.isNetworkAvailable(context)) {
                        onPermissionGranted.invoke()
                    } else {
                        noInternetMsg.invoke()
                    }
                } else {
                    setComingFromPermissionScreens.invoke()
                    showPermissionDialog()
                }
            }

        permissionViewModel.settingsRequested
            .observe(viewLifecycleOwner) {
                showPermissionDialog()
            }
    }

    private fun observeBarcodes(onBarCodeScanned: (String) -> Unit) {
        scanProductViewModel.getBarcodeValue()
            .observe(viewLifecycleOwner) {
                // Without a network, scanning is not paused and only the no-internet message runs.
                if (NetworkUtils.isNetworkAvailable(context)) {
                    // Pausing comes before the emptiness check, so an empty or null value still
                    // stops the preview without a beep or callback.
                    pauseScanning()
                    Logger.log("Scanned product for search : $it ")
                    if (!it.isNullOrEmpty()) {
                        playBeep()
                        onBarCodeScanned.invoke(it)
                    }
                } else {
                    noInternetMsg.invoke()
                }
            }
    }

    private fun observeScanResult() {
        // The emitted value is ignored; any emission tries to start the camera.
        scanProductViewModel.getScanStarted().observe(viewLifecycleOwner) {
                startCameraSource()
            }
    }

    private fun showScanTip() {
        InStoreHelper.performHapticFeedback(context)
    }

    private fun startCameraSource() {
            // It returns silently unless a scan listener and both the preview and the overlay
            // views exist.
            if (scanProductViewModel.getScanListener() != null) {
                val preview = binding.barcodeScannerBinding.cameraPreview
                val graphicOverlay = binding.barcodeScannerBinding.graphicOverlay
                if (preview != null && graphicOverlay != null) {
                    try {
                        preview.start(
                            scanProductViewModel.getScanListener(), graphicOverlay
                        )
                    } catch (e: IOException) {
                        // After a failed start the source is released and cleared. Later starts
                        // then do nothing until searchAll supplies a new one.
                        scanProductViewModel.getScanListener()?.release()
                        scanProductViewModel.setScanListener(null)
                    }
                }
            }
        }

    private fun loadBeepSound() {
        // Releasing the earlier player before creating another keeps repeated calls from holding
        // two players; MediaPlayer.create returns null when creation fails, which leaves playBeep
        // inert.
        beepPlayer?.release()
        beepPlayer = MediaPlayer.create(
            context,
            ScanningR.raw.scan_beep
        )
        // Ties the player's release to the view lifecycle, so the player does not outlive the
        // screen's views.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                beepPlayer?.release()
                beepPlayer = null
            }
        })
    }

    private fun createCameraSource(): CameraSource {
        return CameraSource(fragment.activity, binding.barcodeScannerBinding.graphicOverlay)
    }

    private fun requestCameraPermission(fragment: Fragment) = permissionViewModel.requestPermissions(
        arrayOf(Manifest.permission.CAMERA),
        fragment
    )

    private fun updateScanningViews(enabled: Boolean, waitText: String, hintText: String) {
        // True shows the progress bar with waitText in place of the ready label; false restores
        // the ready label and shows hintText.
        if (enabled) {
            InStoreHelper.hideView(binding.upperScanningBinding.itemsView.tvReadyToScan)
            InStoreHelper.showView(binding.upperScanningBinding.itemsView.pbScanning)
            binding.upperScanningBinding.itemsView.tvStatusMsg.text = waitText
        } else {
            InStoreHelper.showView(binding.upperScanningBinding.itemsView.tvReadyToScan)
            InStoreHelper.hideView(binding.upperScanningBinding.itemsView.pbScanning)
            binding.upperScanningBinding.itemsView.tvStatusMsg.text = hintText
        }
    }

    /**
     * Values for createRotateAnimation: a full turn, pivot at the view centre as a fraction of its
     * size, and the duration of one turn in milliseconds.
     */
    companion object {
        const val ROTATE_DEGREES = 360f
        const val RELATIVE_TO_CENTER = 0.5f
        const val ANIMATION_DURATION = 3000L
    }
}
