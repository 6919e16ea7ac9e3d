/*
 * Receives the PreviewSizePicker a component should use to choose preview sizes.
 */
package app.camera.preview;

public interface PickerAware {
    void attachPicker(PreviewSizePicker picker);
}
