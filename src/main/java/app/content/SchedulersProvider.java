/*
 * Two static accessors that return navigation directions, not schedulers, each by delegating to
 * FtgNavigationDirections on every call.
 */
package app.content;

import app.navigation.backstack.AddOnsNavDirections;

import yr.FtgNavigationDirections;

public class SchedulersProvider {

    public static AddOnsNavDirections mainScheduler() {
        return FtgNavigationDirections.primaryDirections();
    }

    public static AddOnsNavDirections ioScheduler() {
        return FtgNavigationDirections.secondaryDirections();
    }
}
