package app.camera.preview;

import app.camera.SizePicker;

/**
 * Single hook for handing a SizePicker to the implementer.
 */
public interface PickerAware {
    void attachPicker(SizePicker picker);
}
