// Stand-in for ML Kit's BarcodeScanner (com.google.mlkit:barcode-scanning): decodes the image's
// luminance with ZXing, limited to the formats of its options.
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class BarcodeScanner implements Closeable {
    /**
     * Only eight ML Kit formats map to ZXing, so Codabar, ITF, PDF417, Data Matrix and Aztec are
     * never looked for.
     */
    private static final Object[][] FORMATS = {
            {Barcode.FORMAT_CODE_128, BarcodeFormat.CODE_128},
            {Barcode.FORMAT_CODE_39, BarcodeFormat.CODE_39},
            {Barcode.FORMAT_CODE_93, BarcodeFormat.CODE_93},
            {Barcode.FORMAT_EAN_13, BarcodeFormat.EAN_13},
            {Barcode.FORMAT_EAN_8, BarcodeFormat.EAN_8},
            {Barcode.FORMAT_QR_CODE, BarcodeFormat.QR_CODE},
            {Barcode.FORMAT_UPC_A, BarcodeFormat.UPC_A},
            {Barcode.FORMAT_UPC_E, BarcodeFormat.UPC_E},
    };

    private final MultiFormatReader reader = new MultiFormatReader();

    BarcodeScanner(BarcodeScannerOptions options) {
        List<BarcodeFormat> wanted = new ArrayList<>();
        for (Object[] f : FORMATS) {
            if (options.formats == Barcode.FORMAT_ALL_FORMATS || (options.formats & (Integer) f[0]) != 0) {
                wanted.add((BarcodeFormat) f[1]);
            }
        }
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    /**
     * Decodes on the calling thread and returns a task that is already finished.
     */
    public Task<List<Barcode>> process(InputImage image) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(),
                image.getWidth(), image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
        try {
            // Gives at most one barcode per image, while ML Kit returns every code it finds.
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return Tasks.forResult(Collections.singletonList(new Barcode(formatOf(result.getBarcodeFormat()), result.getText())));
        } catch (NotFoundException e) {
            return Tasks.forResult(Collections.emptyList());
        } finally {
            reader.reset();
        }
    }

    private static int formatOf(BarcodeFormat format) {
        for (Object[] f : FORMATS) {
            if (f[1] == format) {
                return (Integer) f[0];
            }
        }
        return Barcode.FORMAT_ALL_FORMATS;
    }

    @Override
    public void close() {
    }
}
