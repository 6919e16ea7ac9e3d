/*
 * Component for the leaflet list sheet. The Builder collects a PromotionPdfModule and an app
 * component, build() insists that both are set, and inject asks the module for a presenter and
 * stores it in the fragment.
 */
package pdfdi;

import com.jalladex.carrefouruae.titaniumfeatures.feature.pdf.PromotionPdfListFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdf.PromotionPdfListFragmentMembersInjector;

import app.injection5.AppComponent;
import dagger.internal.Preconditions;

/**
 * Injects the leaflet list sheet from its module and the pay screens' component.
 */
public final class DaggerPdfComponent {

    private final PromotionPdfModule promotionPdfModule;

    private DaggerPdfComponent(PromotionPdfModule promotionPdfModule) {
        this.promotionPdfModule = promotionPdfModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PromotionPdfListFragment fragment) {
        // A new presenter is created on each inject call, since the module builds one per call and
        // nothing is kept here.
        PromotionPdfListFragmentMembersInjector.injectPresenter(fragment, promotionPdfModule.providePresenter());
    }

    public static final class Builder {
        private PromotionPdfModule promotionPdfModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder promotionPdfModule(PromotionPdfModule promotionPdfModule) {
            // The setters reject null at once with checkNotNull, so build() only has to detect
            // setters that were never called.
            this.promotionPdfModule = Preconditions.checkNotNull(promotionPdfModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerPdfComponent build() {
            Preconditions.checkBuilderRequirement(promotionPdfModule, PromotionPdfModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPdfComponent(promotionPdfModule);
        }
    }
}
