package di.modules;

import dagger.Module;

/**
 * The view holder component takes it to build the subcomponent that injects the banner and monetization holders.
 */
@Module
public final class BannerComponentDelegate {
}
