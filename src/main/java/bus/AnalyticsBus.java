/*
 * A process-wide singleton holding two hot streams. publish pushes an event or a user property
 * into its subject. events() and userProperties() hand those same subjects out as Observables to
 * subscribers.
 */
package bus;

import android.content.Context;

import app.analytics7.AnalyticsEvent;
import app.analytics7.UserProperty;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import source.EventSource;
import source.UserPropertySource;

/**
 * The one bus that carries analytics events and user properties from publishers to trackers.
 */
public final class AnalyticsBus implements EventSource, UserPropertySource {
    private static AnalyticsBus instance;

    /**
     * A PublishSubject replays nothing, so subscribers only see items published after they
     * subscribe. toSerialized lets publish be called from several threads.
     */
    private final Subject<AnalyticsEvent> events = PublishSubject.<AnalyticsEvent>create().toSerialized();
    private final Subject<UserProperty> userProperties = PublishSubject.<UserProperty>create().toSerialized();

    private AnalyticsBus() {
    }

    /**
     * synchronized makes sure the lazy creation happens once, even when the first calls come from
     * several threads.
     */
    public static synchronized AnalyticsBus getInstance(Context context) {
        if (instance == null) {
            instance = new AnalyticsBus();
        }
        return instance;
    }

    public void publish(AnalyticsEvent event) {
        events.onNext(event);
    }

    public void publish(UserProperty userProperty) {
        userProperties.onNext(userProperty);
    }

    @Override
    public Observable<AnalyticsEvent> events() {
        return events;
    }

    @Override
    public Observable<UserProperty> userProperties() {
        return userProperties;
    }
}
