package app.clubcard.injection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardView;

import zn0.d_2;
import zn0.g_2;

/**
 * Exposes ClubCardModule.provideClubCardHelper through d_2. Each get() calls the module again, and
 * the module builds a new view on every call.
 */
public final class ProvideClubCardHelperFactory implements d_2<CPayCreateMyClubCardView> {
    private final ClubCardModule module;

    public ProvideClubCardHelperFactory(ClubCardModule module) {
        this.module = module;
    }

    @Override
    public CPayCreateMyClubCardView get() {
        return proxyProvideClubCardHelper(module);
    }

    public static ProvideClubCardHelperFactory create(ClubCardModule module) {
        return new ProvideClubCardHelperFactory(module);
    }

    /**
     * Static form for callers that have a module but no factory. The module's result passes
     * through g_2.f before it is returned.
     */
    public static CPayCreateMyClubCardView proxyProvideClubCardHelper(ClubCardModule instance) {
        return g_2.f(instance.provideClubCardHelper());
    }
}
