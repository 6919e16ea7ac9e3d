package source;

import app.analytics7.AnalyticsEvent;
import io.reactivex.rxjava3.core.Observable;

/**
 * Stream of the analytics events the app publishes.
 */
public interface EventSource {
    Observable<AnalyticsEvent> events();
}
