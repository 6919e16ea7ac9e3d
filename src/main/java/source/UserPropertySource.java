package source;

import app.analytics7.UserProperty;
import io.reactivex.rxjava3.core.Observable;

/**
 * Stream of the analytics user properties the app publishes.
 */
public interface UserPropertySource {
    Observable<UserProperty> userProperties();
}
