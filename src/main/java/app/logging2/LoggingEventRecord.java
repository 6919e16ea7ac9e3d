/*
 * One log call captured as data: QueueLogger fills each field through the setters and then adds
 * the record to its queue. Only the logger has a getter, so other code reads the remaining fields
 * through package access.
 */
package app.logging2;

import logging.LogMarker;

import org.slf4j.helpers.e_2;

public class LoggingEventRecord implements LoggingEvent {
    LogLevel level;
    /**
     * Null for events from QueueLogger.log, which passes no arguments.
     */
    Object[] arguments;
    String loggerName;
    String message;
    e_2 logger;
    String threadName;
    Throwable throwable;
    /**
     * Milliseconds from System.currentTimeMillis, set when QueueLogger builds the record.
     */
    long timestamp;

    public e_2 getLogger() {
        return logger;
    }

    public void setArguments(Object[] arguments) {
        this.arguments = arguments;
    }

    public void setLevel(LogLevel level) {
        this.level = level;
    }

    public void setLogger(e_2 logger) {
        this.logger = logger;
    }

    public void setLoggerName(String loggerName) {
        this.loggerName = loggerName;
    }

    // The marker is not recorded.
    public void setMarker(LogMarker marker) {
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setThreadName(String threadName) {
        this.threadName = threadName;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
