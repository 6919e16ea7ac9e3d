package androidx.room.rxjava3;

/**
 * Stand-in for androidx.room:room-rxjava3 (not served): a Single query that found no row.
 */
public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
