/*
 * Adapts a CameraXPreviewView to CameraX's ImageAnalysis.Analyzer. Each frame CameraX delivers is
 * passed unchanged to the view's analyzeImage, and the target resolution falls back to the
 * interface default.
 */
package com.jalladex.carrefouruae.fendemex.feature.basket.view.widget;

import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

public final class ForwardingAnalyzer implements ImageAnalysis.Analyzer {

    public final CameraXPreviewView previewView;

    public ForwardingAnalyzer(CameraXPreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public final void analyze(ImageProxy image) {
        previewView.analyzeImage(image);
    }

    @Override
    public Size getDefaultTargetResolution() {
        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }
}
