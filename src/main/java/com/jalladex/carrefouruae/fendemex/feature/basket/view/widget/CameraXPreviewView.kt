/*
 * Hosts a CameraX preview in a card view and feeds back-camera frames to an overridable
 * analyzeImage hook. setupCamera waits for the camera provider on the main thread and builds a
 * Preview for the layout's preview surface plus a keep-latest ImageAnalysis on one background
 * thread. It then binds both through bindUseCases and installs tap-to-focus. Only a successful
 * bind assigns the camera field, so focus and torch calls do nothing before that. unbindUseCases
 * detaches the same two use cases, and bindUseCases can attach them again without rebuilding them.
 */
package com.jalladex.carrefouruae.fendemex.feature.basket.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.MotionEvent
import android.view.Surface

import androidx.camera.core.Camera
import androidx.camera.core.CameraInfoUnavailableException
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import app.binding.view.BindingCardView

import com.jalladex.carrefouruae.scanning.R
import com.google.common.util.concurrent.ListenableFuture
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation

import fendemex.databinding.CameraPreviewBinding

import app.logging.Logger2 as ErrorLogger

import java.util.concurrent.Executors

@Instrumented
open class CameraXPreviewView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) :
    BindingCardView<CameraPreviewBinding>(context, attrs, true) {
        private lateinit var preview: Preview
        // Assigned only by a successful bind in bindUseCases; readers check isInitialized first.
        protected lateinit var camera: Camera

        private lateinit var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
        private var cameraProvider: ProcessCameraProvider? = null
        private lateinit var cameraSelector: CameraSelector
        private lateinit var imageAnalyzer: ImageAnalysis
        private val analyzerExecutor = Executors.newSingleThreadExecutor()

        override fun getLayout(): Int = R.layout.view_camerax_preview

        @Suppress("MagicNumber")
        private fun startTapToFocus() {
            if (this@CameraXPreviewView::camera.isInitialized) {
                val factory = SurfaceOrientedMeteringPointFactory(width.toFloat(), height.toFloat())
                factory.createPoint((width / 2).toFloat(), (height / 2).toFloat()).let { point ->
                    try {
                        FocusMeteringAction.Builder(
                            point,
                            FocusMeteringAction.FLAG_AF,
                        ).apply {
                            disableAutoCancel()
                        }.build().let {
                            camera.cameraControl.startFocusAndMetering(it)
                        }
                    } catch (exception: CameraInfoUnavailableException) {
                        LogInstrumentation.d("ERROR", "cannot access camera", exception)
                    }
                }
            }
        }

        // The torch is switched only on a camera with a flash unit, but turning it on always
        // requests a centre refocus, which does nothing before the camera is bound.
        fun enableTorch(enableTorch: Boolean) {
            if (this@CameraXPreviewView::camera.isInitialized &&
                camera.cameraInfo.hasFlashUnit()
            ) {
                camera.cameraControl.enableTorch(enableTorch)
            }
            if (enableTorch) {
                startTapToFocus()
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        private fun setupTouchFocus() {
            // performClick is called once here at setup, not for each touch.
            performClick()
            setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Consuming the down event is needed to receive the matching up event,
                        // which triggers focus.
                        return@setOnTouchListener true
                    }

                    MotionEvent.ACTION_UP -> {
                        startTapToFocus()
                        return@setOnTouchListener true
                    }

                    else -> {
                        false
                    }
                }
            }
        }

        // Each call fetches the provider again and builds new Preview and ImageAnalysis objects,
        // replacing the fields before binding.
        fun setupCamera(lifecycleOwner: LifecycleOwner) {
            cameraProviderFuture = ProcessCameraProvider.getInstance(context)
            cameraProviderFuture.addListener(
                {
                    // The listener runs only after the future completes, so get() returns without
                    // blocking the main thread.
                    cameraProvider = cameraProviderFuture.get()
                    preview = Preview.Builder().build()

                    // If the binding or its preview view is null, a null surface provider is set
                    // and no preview surface is attached.
                    preview.setSurfaceProvider(binding?.cameraPreview?.surfaceProvider)
                    cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                    // Portrait 720x1280 is used only at ROTATION_0. A null display gives a null
                    // rotation, which also passes the takeIf check, so it gets 1280x720 too.
                    val targetResolution =
                        Size(720, 1280)
                    imageAnalyzer =
                        ImageAnalysis
                            .Builder()
                            .setTargetResolution(
                                // Swap width and height when the display is rotated
                                display?.rotation.takeIf { it != Surface.ROTATION_0 }
                                    ?.let {
                                        Size(
                                            1280,
                                            720,
                                        )
                                    } ?: targetResolution,
                            ).setBackpressureStrategy(
                                ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST,
                            ).build()
                    // All setupCamera calls share one single-thread executor. Frames are
                    // analysed off the main thread, one at a time.
                    imageAnalyzer.setAnalyzer(
                        analyzerExecutor,
                    ) { imageProxy ->
                        analyzeImage(imageProxy)
                    }
                    // Binds the use cases first, so a tap can only focus after a camera exists.
                    bindUseCases()
                    try {
                        setupTouchFocus()
                    } catch (e: IllegalStateException) {
                        ErrorLogger.log(e.message.orEmpty())
                    } catch (e: IllegalArgumentException) {
                        ErrorLogger.log(e.message.orEmpty())
                    }
                },
                ContextCompat.getMainExecutor(context),
            )
        }

        // Binds preview and analysis to the back camera with this view as lifecycle owner. The
        // null-safe call reads the lateinit fields only when a provider exists, and setupCamera
        // sets them together in one callback. With no provider, or when binding throws, camera
        // keeps its previous state and the error is only logged.
        fun bindUseCases() {
            try {
                camera =
                    cameraProvider?.bindToLifecycle(
                        this,
                        cameraSelector,
                        preview,
                        imageAnalyzer,
                    ) ?: return
            } catch (e: IllegalStateException) {
                ErrorLogger.log(e.message.orEmpty())
            } catch (e: IllegalArgumentException) {
                ErrorLogger.log(e.message.orEmpty())
            }
        }

        // Detaches only these two use cases and does nothing without a provider. Frames stop
        // reaching analyzeImage until bindUseCases runs again.
        fun unbindUseCases() {
            cameraProvider?.unbind(
                preview,
                imageAnalyzer,
            )
        }

        // Called on the analyzer thread for each frame; the base ignores it, and subclasses
        // override it to process the frame.
        protected open fun analyzeImage(imageProxy: ImageProxy) {}
    }
