/*
 * A Dagger factory for BarcodeGenerator: each get() asks BarcodeModule for one, and
 * checkNotNullFromProvides throws if the module returns null. The static provide method lets
 * callers skip the factory instance.
 */
package generator;

import com.cysanex.base.utils.BarcodeGenerator;

public final class BarcodeGeneratorFactory implements dagger.internal.Factory<BarcodeGenerator> {
    private final BarcodeModule module;

    public BarcodeGeneratorFactory(BarcodeModule module) {
        this.module = module;
    }

    public static BarcodeGenerator provideBarcodeGenerator(BarcodeModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBarcodeGenerator());
    }

    public static BarcodeGeneratorFactory create(BarcodeModule module) {
        return new BarcodeGeneratorFactory(module);
    }

    @Override
    public BarcodeGenerator get() {
        return provideBarcodeGenerator(this.module);
    }
}
