/*
 * Records log calls instead of printing them: each call becomes a LoggingEventRecord stamped with
 * the current time, thread name, level and logger. The record is added to the queue passed to the
 * constructor, which the caller keeps a reference to. Of the level methods only warn appears here,
 * and it goes through log with no marker, arguments or throwable.
 */
package app.logging2;

import java.util.Queue;

import logging.BasicLogger;
import logging.LogMarker;

import org.slf4j.helpers.e_2;

public class QueueLogger implements BasicLogger {

    Queue<LoggingEventRecord> events;
    String name;
    e_2 logger;

    public QueueLogger(e_2 logger, Queue<LoggingEventRecord> events) {
        this.logger = logger;
        // The name is read once here and copied into every record.
        this.name = logger.getName();
        this.events = events;
    }

    private void enqueue(LogLevel level, LogMarker marker, String message, Object[] arguments, Throwable th) {
        LoggingEventRecord event = new LoggingEventRecord();
        event.setTimestamp(System.currentTimeMillis());
        event.setLevel(level);
        event.setLogger(logger);
        event.setLoggerName(name);
        event.setMarker(marker);
        event.setMessage(message);
        event.setThreadName(Thread.currentThread().getName());
        event.setArguments(arguments);
        event.setThrowable(th);
        events.add(event);
    }


    private void log(LogLevel level, LogMarker marker, String message, Throwable throwable) {
        enqueue(level, marker, message, null, throwable);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void warn(String msg) {
        log(LogLevel.WARN, null, msg, null);
    }
}
