/*
 * Static helper that hands a boolean to FtgNavigationDirections.booleanOption and returns the
 * resulting BooleanOption.
 */
package feature.address.ui;

import navigation.FtgNavigationDirections;

public class BooleanOptionFactory {

    public static FtgNavigationDirections.BooleanOption createOption(boolean value) {
        return FtgNavigationDirections.booleanOption(value);
    }
}
