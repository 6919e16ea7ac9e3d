package di;

import app.injection.LandingPageInjector;
import com.jalladex.carrefour.instore.feature.landingpage.InstoreLandingPageActivity;

/**
 * The in-store landing page's component. The page has no injected fields, so injecting it sets
 * nothing.
 */
public final class DaggerInstoreLandingPageComponent {
  private DaggerInstoreLandingPageComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private Builder() {
    }

    public LandingPageInjector build() {
      return new InstoreLandingPageComponentImpl();
    }
  }

  private static final class InstoreLandingPageComponentImpl implements LandingPageInjector {
    public void injectLandingPage(InstoreLandingPageActivity instance) {
    }
  }
}
