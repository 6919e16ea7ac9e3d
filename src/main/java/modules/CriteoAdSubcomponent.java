package modules;

import cms.criteo.viewholder.CriteoAdViewHolder;

/**
 * Injects the Criteo ad holder with its view model and the bindings it asks for.
 */
public interface CriteoAdSubcomponent {
    void inject(CriteoAdViewHolder viewHolder);
}
