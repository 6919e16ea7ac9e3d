/*
 * Runs a camera barcode scanner under a Compose overlay that shows a scan frame, a message card
 * and a spinning scan indicator. At view setup it reads a regex from the arguments and starts
 * scanning at once if CAMERA is already granted. Otherwise it asks for the permission, and the
 * grant callback starts scanning with the same arguments. A scanned barcode is posted as a
 * fragment result and the screen is popped. A denial shows a dialog whose settings button opens
 * app settings, and the return from there asks again; request code 100 links these three
 * callbacks.
 */
package com.jalladex.carrefouruae.payment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.jalladex.carrefouruae.fendemex.feature.basket.view.widget.BarcodeScanListener
import com.jalladex.carrefouruae.scanning.R
import com.cysanex.base.presentation.LoadingBindingFragment
import fendemex.databinding.BasketScannerBinding
import app.analytics4.CustomAlertDialog
import app.typography2.bodyRegular as bodyTextStyle
import app.impression.getFragmentString as getStringFromResource
import androidx.compose.ui.res.stringResource as stringFromResource

@SuppressLint("UnsafeOptInUsageError")
class BarcodeScanningFragment: LoadingBindingFragment<BasketScannerBinding>(),
    CustomAlertDialog.AlertButtonListener, BarcodeScanListener {

    override fun getLayout(): Int = R.layout.fragment_barcode_scanning
    /**
     * Holds the dialog built by showPermissionDenied; it stays null when there is no context, so
     * the null-checked listener and show calls are then skipped.
     */
    private var permissionDialog : CustomAlertDialog? = null
    /**
     * Assigned in initiView before any permission request is made, so the later grant callback can
     * reuse it; reading it before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var regex: String

    override fun initiView() {
        // Falls back when there are no arguments or the key is absent; the string is compiled by
        // toRegex at each startScanning call, so an invalid pattern throws there.
        regex = arguments?.getString("BarcodeRegex") ?: ""
        binding?.composeView?.setContent {
            AddDefaultView()
        }
        // Registered before scanning can start so the first detection already reaches
        // onBarcodeScanned.
        binding?.cameraScanner?.setScannedBarcodeListener(this)
        val isPermissionGranted = ContextCompat.checkSelfPermission(requireContext(),
            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        if(isPermissionGranted) {
            binding?.cameraScanner?.startScanning("Barcode", viewLifecycleOwner, regex.toRegex())
        } else {
            // The answer arrives in onRequestPermissionsResult, which filters on this same code
            // 100.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
        }
    }

    override fun onBarcodeScanned(itemBarcode: String, showError: Boolean) {
        // The result is stored before the back press so it is already pending for the
        // "SetBarcodeData" listener when the previous screen resumes; the back press then removes
        // this screen.
        setFragmentResult("SetBarcodeData", bundleOf("BarcodeDataValue" to itemBarcode))
        activity?.onBackPressedDispatcher?.onBackPressed()

    }

    @Suppress("MagicNumber")
    @Composable
    private fun AddDefaultView() {
        // Transparent full-screen layer over the camera view: the frame image is pinned to the top
        // and the message and scan indicator to the bottom.
        Box(modifier = Modifier.fillMaxSize().background(Color.Transparent)) {
            Box(
                modifier = Modifier.padding(horizontal = 32.dp),
            ) {
                // onGloballyPositioned runs after every layout pass, so the scanner receives new
                // frame bounds whenever the image's size or position changes.
                Image(
                    painter = painterResource(id = R.drawable.scng_scanner_view),
                    contentDescription = null,
                    modifier = Modifier.fillMaxWidth()
                        .onGloballyPositioned {
                            // Hands the scanner frame bounds to the camera view
                            binding.cameraScanner.setLayoutCoordinates(it)
                        }
                        .align(Alignment.TopCenter),
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            ) {
                // Column order puts the message card above the scanning indicator.
                AddMessageView()
                AddScanningView()
            }
        }
    }

    @SuppressLint("UseOfNonLambdaOffsetOverload")
    @Suppress("MagicNumber")
    @Composable
    private fun AddMessageView() {
        Column(modifier = Modifier.fillMaxWidth().background(Color.Transparent),
            horizontalAlignment = Alignment.CenterHorizontally) {
            Card(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                shape = RoundedCornerShape(10.dp),
            ) {
                Text(
                    text = "",
                    modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp, horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                )
            }
        }
    }

    @SuppressLint("UseOfNonLambdaOffsetOverload", "UnsafeOptInUsageError")
    @Suppress("MagicNumber", "LongMethod")
    @Composable
    private fun AddScanningView() {
        // Read during composition, outside the layout lambdas, and passed to the label below.
        val startScanningText = stringFromResource(R.string.start_scanning)
        Column(
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier =
                Modifier.fillMaxWidth().padding(0.dp, 10.dp, 0.dp, 10.dp).background(Color.Transparent)
        ) {
            Box(modifier = Modifier.wrapContentSize()) {
                // The transition keeps running for as long as this composable stays in the
                // composition.
                val droidAnim = rememberInfiniteTransition()
                // A keyframes spec with only a duration interpolates linearly from 360 to 0 over
                // 1000 ms and then restarts, e.g. 270 at 250 ms; since 360 and 0 are the same
                // orientation, the restart shows no jump.
                val rotationDroid by droidAnim.animateFloat(
                    initialValue = 360f,
                    targetValue = 0f,
                    animationSpec = infiniteRepeatable(
                        animation = keyframes {
                            durationMillis = 1000
                        },
                    ),
                )

                Image(
                    painter = painterResource(id = R.drawable.bt_scanning),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer { this.rotationZ = rotationDroid },
                )
                // Centered over the spinning ring but outside its graphicsLayer, so the barcode
                // icon and label stay still while the ring turns.
                Column(
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.align(Alignment.Center)) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_barcode_black),
                        contentDescription = null,
                        modifier = Modifier.width(40.dp).height(30.dp),
                        colorFilter = ColorFilter.tint(Color.Black),
                    )
                    Text(
                        text = startScanningText,
                        style = bodyTextStyle,
                    )
                }
            }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The code 100 must match the one passed to requestPermissions in initiView and
        // onActivityResult, or the grant is ignored here.
        if (requestCode == 100) {
            // An empty array means the request was interrupted; index 0 is enough because only
            // CAMERA was requested.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                binding?.cameraScanner?.startScanning(
                    "Barcode",
                    viewLifecycleOwner,
                    regex.toRegex()
                )
            } else {
                // Permission denied
                showPermissionDenied()
            }
        }
    }

    /**
     * A new dialog is built on each denial and replaces the previous reference.
     */
    private fun showPermissionDenied() {
        permissionDialog = context?.let {
            CustomAlertDialog(
                it,
                "",
                getStringFromResource(com.cysanex.base.R.string.camera_permission_denied_barcode_search),
                getStringFromResource(com.cysanex.base.R.string.cancel),
                getStringFromResource(com.cysanex.base.R.string.settings_label)
            )
        }
        permissionDialog?.setAlertButtonListener(this)
        permissionDialog?.show()
    }

    override fun onNegativeClick() {
        // Leaves without calling setFragmentResult, so the caller gets no barcode.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onPositiveClick() {
        // Opens this app's settings page, where a camera permission that was denied for good can be
        // allowed; on return onActivityResult asks for CAMERA again with code 100.
        startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)), 100)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; if the user enabled CAMERA in settings the request returns a
        // grant without showing a prompt and scanning starts, otherwise the denial dialog appears
        // again.
        if (requestCode == 100) requestPermissions(arrayOf(Manifest.permission.CAMERA), 100)
    }

    override fun onDestroy() {
        // The null-checked chain skips the unbind when the binding is null; it runs before
        // super.onDestroy.
        binding?.cameraScanner?.unbindUseCases()
        super.onDestroy()
    }

    companion object

}
