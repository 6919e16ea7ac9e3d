package modules;

import dagger.Module;

/**
 * The view holder component takes it to build the subcomponent that injects the four-in-one holder.
 */
@Module
public final class FourInOneModule {
}
