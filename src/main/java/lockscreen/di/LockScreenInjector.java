/*
 * Entry points that fill the two lock-screen activities; LockScreenComponent's builder returns the
 * implementation.
 */
package lockscreen.di;

import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreen.LockScreenActivity;
import com.jalladex.carrefouruae.titaniumfeatures.feature.syrevex.lockscreenzion.LockScreenZionActivity;

public interface LockScreenInjector {
    void injectLockScreenZion(LockScreenZionActivity instance);

    void injectLockScreen(LockScreenActivity instance);
}
