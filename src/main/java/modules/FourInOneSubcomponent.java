package modules;

import app.cms.fourinone.FourInOneComponent;

/**
 * Injects the four-in-one holder with its view model and the bindings it asks for.
 */
public interface FourInOneSubcomponent {
    void inject(FourInOneComponent viewHolder);
}
