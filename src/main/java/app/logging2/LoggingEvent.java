/*
 * Empty marker interface; LoggingEventRecord implements it for queued log events.
 */
package app.logging2;

public interface LoggingEvent {
}
