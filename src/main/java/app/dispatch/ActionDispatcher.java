/*
 * Subclasses implement dispatch to handle each DispatchEvent passed in.
 */
package app.dispatch;

import events.DispatchEvent;

public abstract class ActionDispatcher {
    public abstract void dispatch(DispatchEvent dispatchEvent);
}
