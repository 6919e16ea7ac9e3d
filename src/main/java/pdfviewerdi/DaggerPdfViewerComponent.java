/*
 * Component for the leaflet viewer. The Builder takes a PdfViewerModule and an app component,
 * build() throws unless both were given, and inject fills the fragment's presenter and document
 * view from the module.
 */
package pdfviewerdi;

import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerFragment;
import com.jalladex.carrefouruae.titaniumfeatures.feature.pdfViewer.PdfViewerFragmentMembersInjector;

import app.injection5.AppComponent;
import dagger.internal.Preconditions;

/**
 * Injects the leaflet viewer from its module and the pay screens' component.
 */
public final class DaggerPdfViewerComponent {

    private final PdfViewerModule pdfViewerModule;

    private DaggerPdfViewerComponent(PdfViewerModule pdfViewerModule) {
        this.pdfViewerModule = pdfViewerModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void inject(PdfViewerFragment fragment) {
        // The presenter is set first, then the document view, and the module builds each of them
        // new on this call.
        PdfViewerFragmentMembersInjector.injectPresenter(fragment, pdfViewerModule.providePresenter());
        PdfViewerFragmentMembersInjector.injectDocumentView(fragment, pdfViewerModule.provideDocumentView());
    }

    public static final class Builder {
        private PdfViewerModule pdfViewerModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public Builder pdfViewerModule(PdfViewerModule pdfViewerModule) {
            // Null is refused here with a NullPointerException rather than left for build() to
            // catch.
            this.pdfViewerModule = Preconditions.checkNotNull(pdfViewerModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public DaggerPdfViewerComponent build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class when a
            // setter was skipped.
            Preconditions.checkBuilderRequirement(pdfViewerModule, PdfViewerModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerPdfViewerComponent(pdfViewerModule);
        }
    }
}
