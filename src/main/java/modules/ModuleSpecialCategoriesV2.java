package modules;

import dagger.Module;

/**
 * The view holder component takes it to build the subcomponent that injects the special categories holder.
 */
@Module
public final class ModuleSpecialCategoriesV2 {
}
