/*
 * Static setters that fill the pay feature's package-private fields with the PDF use case, the PDF
 * repository and the schedulers. The private constructor means the class is used only through
 * these static methods.
 */
package pay;

import com.cysanex.base.utils.SchedulerProvider;
import com.jalladex.persistence.data.pdf.PdfDataRepository;

import promotions.pdf.PromotionsPdfListUseCase;

public final class PayFeatureMembersInjector {
    private PayFeatureMembersInjector() {
    }

    public static void injectPromotionsPdfUseCase(PayFeature instance, PromotionsPdfListUseCase promotionsPdfUseCase) {
        instance.promotionsPdfUseCase = promotionsPdfUseCase;
    }

    public static void injectPdfDataRepository(PayFeature instance, PdfDataRepository pdfDataRepository) {
        instance.pdfDataRepository = pdfDataRepository;
    }

    public static void injectSchedulers(PayFeature instance, SchedulerProvider schedulers) {
        instance.schedulers = schedulers;
    }
}
