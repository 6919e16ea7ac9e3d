/*
 * Runs ML Kit detection on camera frames one at a time and drops frames that arrive while one is
 * in flight. processBuffer stores the newest frame as pending and starts work only when nothing is
 * processing. Each finished detection, success or failure, calls processLatestFrame again to pick
 * up whatever arrived meanwhile. On success the overlay is cleared, redrawn with the camera bitmap
 * and handed to the subclass; on failure it is cleared and the error reported. A timer turns the
 * per-frame count into a per-second rate.
 */
package com.jalladex.carrefouruae.scanning.utils.mlkit;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.widget.Toast;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.nio.ByteBuffer;
import java.util.Timer;
import java.util.TimerTask;

import barcode.FrameBitmapConverter;
import barcode.FrameMetadata;
import barcode.FrameProcessor;
import barcode.ShutdownableExecutor;

/**
 * Abstract base class for ML Kit frame processors. Subclasses need to implement
 * {@code onDetectionSucceeded} to define what they want to do with the detection results and
 * {@code requestDetection} to specify the detector object.
 *
 * @param <T> The type of the detected feature.
 */
@Instrumented
public abstract class VisionProcessorBase<T> implements FrameProcessor {

    /**
     * Fires every 1000 ms on its own thread to close the frames-per-second window. It is cancelled
     * in stop and cannot be rescheduled after that.
     */
    private final Timer timer = new Timer();
    /**
     * Built over the main-thread executor in the constructor. Every detection listener is
     * dispatched through it.
     */
    private final ShutdownableExecutor executor;

    // Frame currently being processed.
    private ByteBuffer processingImage;

    private FrameMetadata processingMetaData;

    // Latest frame waiting to be processed.
    private ByteBuffer pendingImage;
    /**
     * Holds only the newest frame. A frame arriving before the pending one is taken replaces it,
     * so intermediate frames are dropped.
     */
    private FrameMetadata pendingMetaData;

    private boolean stopped;

    private int processedFrames = 0;
    private long totalLatency = 0;
    private long maxLatency = 0;
    private long minLatency = Long.MAX_VALUE;
    private long totalFrameTime = 0;
    private long maxFrameTime = 0;
    private long minFrameTime = Long.MAX_VALUE;
    /**
     * Counts frames finished since the last timer tick. The timer copies it into framesPerSecond
     * and resets it each second.
     */
    private int framesInWindow = 0;
    private int framesPerSecond = 0;
    private final ActivityManager activityManager;

    protected VisionProcessorBase(Context context) {
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        executor = new ShutdownableExecutor(TaskExecutors.MAIN_THREAD);
        timer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {

                        framesPerSecond = framesInWindow;
                        framesInWindow = 0;
                    }
                },
                0,
                1000);
    }

    /**
     * The results are already handled by the listener registered in requestDetectInImage. Here
     * they are ignored, and only the next pending frame is started.
     */
    private void onPendingFrameReady(GraphicOverlay graphicOverlay, T results) {

        processLatestFrame(graphicOverlay);
    }

    /**
     * After a frame has been successfully processed, take a few steps:
     *
     * <ol>
     *   <li>Update stats
     *   <li>Read memory info
     *   <li>Clear the {@link GraphicOverlay}
     *   <li>Draw image
     *   <li>Call abstract success implementation
     *   <li>Invalidate the {@link GraphicOverlay}
     * </ol>
     */
    private void onFrameProcessed(
            long frameStartMs, long detectionStartMs, GraphicOverlay graphicOverlay, Bitmap originalCameraImage, T results) {

        // Frame latency counts from the start of processFrame, including bitmap conversion.
        // Detection latency counts from just before requestDetection. For example, a frame start
        // of 1000, detection start of 1012 and end of 1060 give 60 ms and 48 ms.
        long endMs = SystemClock.elapsedRealtime();
        long currentFrameLatencyMs = endMs - frameStartMs;
        long detectionExecutionLatencyMs = endMs - detectionStartMs;
        processedFrames++;
        framesInWindow++;
        totalLatency += currentFrameLatencyMs;
        maxLatency = Math.max(currentFrameLatencyMs, maxLatency);
        minLatency = Math.min(currentFrameLatencyMs, minLatency);
        totalFrameTime += detectionExecutionLatencyMs;
        maxFrameTime = Math.max(detectionExecutionLatencyMs, maxFrameTime);
        minFrameTime = Math.min(detectionExecutionLatencyMs, minFrameTime);

        if (framesInWindow == 1) {
            // Memory info is read once per one-second window; the result is not used.
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(mi);
        }
        // Clearing first means graphics from the previous frame never linger. The bitmap is added
        // before the subclass callback, and the overlay draws in list order, so anything the
        // subclass adds is drawn over the bitmap.
        graphicOverlay.clear();
        if (originalCameraImage != null) {
            graphicOverlay.addGraphic(new BitmapGraphic(graphicOverlay, originalCameraImage));
        }
        VisionProcessorBase.this.onDetectionSucceeded(results, graphicOverlay);
        graphicOverlay.postInvalidate();
    }

    /**
     * Clears the overlay so the last frame's graphics disappear, then shows the error and its
     * cause in a short toast, logs it, and lets the subclass react.
     */
    private void onProcessingError(GraphicOverlay graphicOverlay, Exception e) {
        graphicOverlay.clear();
        graphicOverlay.postInvalidate();
        String errStr = "Failed to process. Error: " + e.getLocalizedMessage();
        Toast.makeText(
                graphicOverlay.getContext(), errStr + "\nCause: " + e.getCause(), Toast.LENGTH_SHORT)
                .show();
        LogInstrumentation.d("VisionProcessorBase", errStr);
        e.printStackTrace();
        VisionProcessorBase.this.onDetectionFailed(e);
    }

    private void processFrame(ByteBuffer frameData, FrameMetadata frameMetadata, GraphicOverlay graphicOverlay) {
        long frameStartMs = SystemClock.elapsedRealtime();
        // The bitmap is built from the same buffer before detection and later drawn as the overlay
        // background. A null result only means no background is drawn.
        final Bitmap bitmap = FrameBitmapConverter.convert(frameData, frameMetadata);

        // Both listener pairs sit on the same task. Those inside requestDetectInImage update stats
        // and the overlay, while these start the next frame, so a failed detection does not stall
        // the loop.
        requestDetectInImage(
                InputImage.fromByteBuffer(
                        frameData,
                        frameMetadata.getWidth(),
                        frameMetadata.getHeight(),
                        frameMetadata.getRotation(),
                        ImageFormat.NV21),
                graphicOverlay,
                bitmap,
                true,
                frameStartMs)
                .addOnSuccessListener(executor, results -> onPendingFrameReady(graphicOverlay, results))
                .addOnFailureListener(executor, e -> processLatestFrame(graphicOverlay));
    }

    @Override
    public void processBuffer(final ByteBuffer frameData, final FrameMetadata frameMetadata, final GraphicOverlay graphicOverlay) throws MlKitException {
        // Overwriting pending here is what drops frames: if A is processing when B and then C
        // arrive, C replaces B and is the next frame processed.
        pendingImage = frameData;
        pendingMetaData = frameMetadata;
        if (processingImage == null && processingMetaData == null) {
            processLatestFrame(graphicOverlay);
        }


    }

    private synchronized void processLatestFrame(final GraphicOverlay graphicOverlay) {
        // Pending is always emptied here. When nothing new has arrived, the processing fields
        // become null and the next processBuffer call restarts the loop. Once stopped, a frame
        // moved in is left unprocessed and keeps those fields non-null, so processBuffer starts
        // nothing.
        processingImage = pendingImage;
        processingMetaData = pendingMetaData;
        pendingImage = null;
        pendingMetaData = null;
        if (processingImage == null || processingMetaData == null || stopped) {
            return;
        }
        processFrame(processingImage, processingMetaData, graphicOverlay);
    }

    /**
     * Requests detection for the input {@code image}, updating the stats and overlay on success and
     * reporting the error on failure.
     */
    private Task<T> requestDetectInImage(final InputImage image,
                                         final GraphicOverlay graphicOverlay,
                                         final Bitmap originalCameraImage,
                                         boolean shouldShowFps,
                                         final long frameStartMs) {
        final long detectionStartMs = SystemClock.elapsedRealtime();

        return requestDetection(image)
                .addOnSuccessListener(
                        executor,
                        results -> {
                            onFrameProcessed(frameStartMs, detectionStartMs, graphicOverlay, originalCameraImage, results);
                        })
                .addOnFailureListener(executor, e -> {
                    onProcessingError(graphicOverlay, e);
                });

    }

    @Override
    public void stop() {
        // Stops further detection and the fps timer. Only the running totals and the frame count
        // are reset; min, max and the last framesPerSecond keep their values.
        executor.shutdown();
        this.stopped = true;
        this.processedFrames = 0;
        this.totalLatency = 0;
        this.totalFrameTime = 0;
        this.timer.cancel();
    }

    protected abstract Task<T> requestDetection(InputImage image);

    protected abstract void onDetectionFailed(Exception e);

    /**
     * Called after the overlay holds only the camera bitmap and before postInvalidate, so graphics
     * added here appear in the same redraw.
     */
    protected abstract void onDetectionSucceeded(T results, GraphicOverlay graphicOverlay);

}
