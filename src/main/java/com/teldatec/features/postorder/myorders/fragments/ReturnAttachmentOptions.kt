/*
 * A bottom sheet whose two buttons let the user attach an image, either from the camera or from
 * the device's content picker. Either way, the chosen Uri goes to a UriViewModel scoped to the
 * hosting activity. The camera path runs in two steps. A first ContentPicker call with the camera
 * access type must succeed before pickPhoto is launched with a target file.
 */
package com.teldatec.features.postorder.myorders.fragments

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.picker.ContentPicker
import app.postorder.orderdetails.UriViewModel
import com.cysanex.base.presentation.BaseDaggerBottomSheetFragment
import com.teldatec.features.postorder.R
import pickermodel.FileStatus
import pickermodel.PickerAccess
import pickermodel.PickerOptions
import java.io.File
import postorder.databinding.ButtonPairBinding

class ReturnAttachmentOptions : BaseDaggerBottomSheetFragment<ButtonPairBinding>() {

    /**
     * Scoped to the activity, not this fragment, so other fragments of the same activity read the
     * same Uri after the sheet is dismissed.
     */
    private val viewModel: UriViewModel by lazy {
        ViewModelProvider(requireActivity()).get(UriViewModel::class.java)
    }

    override fun getTheme(): Int = R.style.ReturnBottomSheetStyle

    /**
     * The primary button opens the camera and the secondary button opens the gallery.
     */
    override fun initiView() {
        binding.primaryButton.setOnClickListener {
            openCamera(it)
        }
        binding.secondaryButton.setOnClickListener {
            openGallery(it)
        }
    }

    override fun initDagger() {
    }

    override val layout: Int get() = R.layout.layout_return_attach_options

    private fun openCamera(view: View) {
        ContentPicker.pickWithAccess(
            requireActivity(),
            PickerAccess.Type.Camera,
            PickerOptions.Config()
        ) { camUri ->
            if (camUri is FileStatus.Success) {
                // The photo is written to a timestamped file next to the returned location
                val externalTempUri = Uri.fromFile(
                    File(
                        camUri.uri?.path,
                        "${System.currentTimeMillis()}.jpg"
                    )
                )
                // The view model is updated only if both this call and the access step report
                // Success; a failure at either step leaves it unchanged.
                ContentPicker.pickPhoto(
                    requireActivity(),
                    PickerOptions.Config(),
                    externalTempUri,
                ) {
                    if (it is FileStatus.Success) {
                        // This publishes the locally built timestamped file Uri, not a value taken
                        // from this callback's result.
                        viewModel.setUri(externalTempUri)
                    }
                }
            }
        }
    }

    private fun openGallery(view: View) {
        ContentPicker.pickWithIntents(
            requireActivity(),
            PickerOptions.Config(),
            null,
        ) {
            // Unlike the camera path, the Uri published here comes straight from the Success
            // result.
            if (it is FileStatus.Success) {
                viewModel.setUri(it.uri)
            }
        }
    }
}
