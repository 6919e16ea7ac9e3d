/*
 * Provides a BarcodeGenerator; each call builds a new one.
 */
package generator;

import com.cysanex.base.utils.BarcodeGenerator;

public class BarcodeModule {

    public BarcodeGenerator provideBarcodeGenerator() {
        return new BarcodeGenerator();
    }
}
