package modules;

import cms.specialcategories.SpecialCategoriesViewHolder;

/**
 * Injects the special categories holder with its view model and the bindings it asks for.
 */
public interface SpecialCategoriesSubcomponent {
    void inject(SpecialCategoriesViewHolder viewHolder);
}
