/*
 * Exposes a camera preview view and a graphic overlay view as public final fields. The protected
 * constructor sets them once, after ViewDataBinding has been given the binding component, root and
 * observed-field count; subclasses find the two views and pass them in.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.scanning.utils.mlkit.CameraSourcePreview;
import com.jalladex.carrefouruae.scanning.utils.mlkit.GraphicOverlay;

public abstract class CameraOverlayBaseBinding extends ViewDataBinding {

    // views
    public final CameraSourcePreview cameraPreview;
    public final GraphicOverlay graphicOverlay;

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    protected CameraOverlayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraSourcePreview cameraPreview, GraphicOverlay graphicOverlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraPreview = cameraPreview;
        this.graphicOverlay = graphicOverlay;
    }
}
