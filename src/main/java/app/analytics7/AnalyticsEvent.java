/*
 * Holds an analytics event as a name plus a parameter map, both fixed at construction, and renders
 * them as text in toString.
 */
package app.analytics7;

import java.util.Map;

public class AnalyticsEvent {
    public final String name;
    public final Map<String, Object> params;

    public AnalyticsEvent(String name, Map<String, Object> params) {
        this.name = name;
        this.params = params;
    }

    @Override
    public String toString() {
        return "Event{" +
                "name='" + name + '\'' +
                ", params=" + params +
                '}';
    }

}
