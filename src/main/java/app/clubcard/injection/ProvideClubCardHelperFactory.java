package app.clubcard.injection;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.welcomecreatemyclubcard.CPayCreateMyClubCardView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes ClubCardModule.provideClubCardHelper through Factory. Each get() calls the module again, and
 * the module builds a new view on every call.
 */
public final class ProvideClubCardHelperFactory implements Factory<CPayCreateMyClubCardView> {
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
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static CPayCreateMyClubCardView proxyProvideClubCardHelper(ClubCardModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideClubCardHelper());
    }
}
