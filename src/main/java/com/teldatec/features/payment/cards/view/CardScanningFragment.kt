/*
 * Hosts a card-scanning screen in which a camera preview sits under a Compose overlay with a
 * card-shaped frame, a message card and a spinning scanning ring. When the view is set up, the
 * fragment either starts scanning at once, if camera access is granted, or requests it with
 * request code 100. That code is matched again in onRequestPermissionsResult, which either starts
 * scanning or opens a dialog whose buttons go back or ask again. A scanned card is passed back to
 * the calling screen as a fragment result, and the fragment then pops itself.
 */
package com.teldatec.features.payment.cards.view

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.jalladex.carrefouruae.scanning.R
import com.cysanex.base.R as BaseR
import com.cysanex.base.model.data.CardDetailsData
import com.cysanex.base.presentation.LoadingBindingFragment
import com.teldatec.features.payment.R as PaymentR
import app.payment.databinding.CardScanBinding
import app.analytics4.CustomAlertDialog
import app.impression.getFragmentString
import theme.titleTextStyle

@SuppressLint("UnsafeOptInUsageError")
class CardScanningFragment: LoadingBindingFragment<CardScanBinding>(), CustomAlertDialog.AlertButtonListener {

    /**
     * The layout resource inflated into the binding; composeView and cameraxPreview used below are
     * read from it.
     */
    override fun getLayout(): Int = PaymentR.layout.fragment_card_scan


    /**
     * The result must be set before navigating back so that the previous screen's listener
     * registered for "SetCardData" receives the bundle under "CardDataValue" once it resumes.
     */
    private fun setCardData(cardData: CardDetailsData) {
        setFragmentResult("SetCardData", bundleOf("CardDataValue" to cardData))
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Kept so that the dialog built in showCameraPermissionDialog stays referenced while shown; it
     * is null until the first denial, or if no context was available.
     */
    private var permissionDialog: CustomAlertDialog? = null

    override fun initiView() {
        // The overlay is composed first, so the frame exists whether or not camera access is
        // granted.
        binding?.composeView?.setContent {
            AddDefaultView()
        }

        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // The same start call appears in onRequestPermissionsResult; each scanned card reaches
            // setCardData through this callback, scoped to the view's lifecycle owner.
            binding?.cameraxPreview?.startScanning(viewLifecycleOwner) {
                setCardData(it)
            }
        } else {
            // Request code 100 must match the check in onRequestPermissionsResult and the
            // re-request in onPositiveClick, or the result is ignored.
            requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 100)
        }

    }

    override fun onDestroy() {
        // The preview's camera use cases are released before the superclass teardown runs.
        binding?.cameraxPreview?.unbindUseCases()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 100) {
            // An empty grantResults array, as when the request is interrupted, is handled the same
            // as a denial and opens the dialog.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding?.cameraxPreview?.startScanning(viewLifecycleOwner) {
                    setCardData(it)
                }
            } else {
                showCameraPermissionDialog()
            }
        }
    }

    private fun showCameraPermissionDialog() {
        // With no attached context the dialog stays null and the ?. calls below do nothing, so no
        // prompt appears.
        permissionDialog = context?.let {
            CustomAlertDialog(
                it,
                "",
                getFragmentString(BaseR.string.camera_permission_denied_barcode_search),
                getFragmentString(BaseR.string.cancel),
                getFragmentString(BaseR.string.settings_label)
            )
        }
        // Registers this fragment so that onNegativeClick and onPositiveClick receive the button
        // taps.
        permissionDialog?.setAlertButtonListener(this)
        permissionDialog?.show()
    }

    @Composable
    private fun AddDefaultView() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.LightGray)
        ) {
            /* Frame image */
            Box(
                modifier = Modifier
                    .padding(horizontal = 32.dp)
            ) {
                // With aspectRatio 1.6 the height follows the width, so a frame 320dp wide is
                // drawn 200dp tall, stretched by FillBounds.
                Image(
                    painter = painterResource(id = R.drawable.scng_scanner_view),
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .aspectRatio(1.6F)
                        .onGloballyPositioned {
                            // Runs after each layout pass and hands the frame's current
                            // coordinates to the camera preview.
                            binding.cameraxPreview.setLayoutCoordinates(it)
                        }
                        .align(Alignment.TopCenter))
            }
            /* Instructions and title*/
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            ) {
                // Column order puts the message card above the scanning ring, both anchored to the
                // bottom of the screen.
                AddMessageView()
                AddScanningView()
            }
        }
    }

    @Composable
    private fun AddMessageView() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.LightGray),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                shape = RoundedCornerShape(10.dp)
            ) {
                Text(
                    text = ""
                )
            }
        }
    }

    @Composable
    private fun AddScanningView() {
        // Resolved during composition, so the label is read again whenever this composable
        // recomposes.
        val title = getFragmentString(R.string.start_scanning)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 0.dp,
                    top = 10.dp,
                    end = 0.dp,
                    bottom = 10.dp
                )
                .background(Color.LightGray),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.wrapContentSize()) {
                // Endless spin of the scanning ring, one turn per second
                val infiniteTransition = rememberInfiniteTransition()
                // The value counts down from 360 to 0 and then restarts; 0 and 360 degrees look
                // the same, so the restart leaves no visible jump.
                val rotation by infiniteTransition.animateFloat(
                    initialValue = 360F,
                    targetValue = 0F,
                    animationSpec = infiniteRepeatable(
                        animation = keyframes {
                            durationMillis = 1000
                        },
                        repeatMode = RepeatMode.Restart
                    )
                )
                Image(
                    painter = painterResource(id = R.drawable.bt_scanning),
                    contentDescription = null,
                    modifier = Modifier.graphicsLayer {
                        // Reading rotation inside the graphicsLayer block applies each frame's
                        // angle in the layer rather than through full recomposition.
                        rotationZ = rotation
                    }
                )
                Column(
                    modifier = Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The card icon is tinted black and centred over the rotating ring, so only
                    // the ring moves.
                    Image(
                        painter = painterResource(id = com.teldatec.features.payment.R.drawable.ic_cards),
                        contentDescription = null,
                        modifier = Modifier
                            .size(40.dp)
                            .height(30.dp),
                        colorFilter = ColorFilter.tint(Color.Black)
                    )
                    Text(text = title, style = titleTextStyle)
                }
            }
        }

    }

    /**
     * Dismissing the dialog leaves the screen without a result, so no card data reaches the
     * caller.
     */
    override fun onNegativeClick() {
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    override fun onPositiveClick() {
        // Asks again with the same request code 100, so the outcome runs through
        // onRequestPermissionsResult and a further denial reopens the dialog.
        requestPermissions(arrayOf(android.Manifest.permission.CAMERA), 100)

    }

    companion object
}
