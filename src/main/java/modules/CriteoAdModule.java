package modules;

import dagger.Module;

/**
 * The view holder component takes it to build the subcomponent that injects the Criteo ad holder.
 */
@Module
public final class CriteoAdModule {
}
