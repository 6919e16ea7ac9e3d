// Stand-in for Braze's IEventSubscriber (Braze Android SDK).
package com.braze.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
