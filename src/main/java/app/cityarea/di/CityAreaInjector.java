/*
 * Component contract that fills the dependencies of a SelectCityAndAreaFragment.
 */
package app.cityarea.di;

import ui.cityarea.SelectCityAndAreaFragment;

public interface CityAreaInjector {
    void inject(SelectCityAndAreaFragment selectCityAndAreaFragment);
}
