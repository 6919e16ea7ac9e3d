package pdfdi;

import com.jalladex.carrefouruae.titaniumfeatures.feature.pdf.PromotionPdfListFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdf.PromotionPdfPresenter;

/**
 * The leaflet list sheet's presenter: its chips are inflated from the sheet's activity, and its
 * close button dismisses the sheet.
 */
public class PromotionPdfModule {

    private final PromotionPdfListFragment fragment;

    public PromotionPdfModule(PromotionPdfListFragment fragment) {
        this.fragment = fragment;
    }

    PromotionPdfPresenter providePresenter() {
        return new PromotionPdfPresenter(fragment.requireActivity(), fragment);
    }
}
