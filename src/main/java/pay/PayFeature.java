package pay;

import com.cysanex.base.utils.SchedulerProvider;
import com.jalladex.persistence.data.pdf.PdfDataRepository;

import promotions.pdf.PromotionsPdfListUseCase;

/**
 * The pay feature's injection target: the promotions PDF use case, the PDF store and the
 * schedulers, set by the pay component.
 */
public class PayFeature {
    PromotionsPdfListUseCase promotionsPdfUseCase;

    /** The promotions use case the component set (promotions.PromotionsPresenter loads through it). */
    public PromotionsPdfListUseCase getPromotionsPdfUseCase() {
        return promotionsPdfUseCase;
    }

    PdfDataRepository pdfDataRepository;

    SchedulerProvider schedulers;
}
