package androidx.room.rxjava3;

/**
 * Stand-in for androidx.room:room-rxjava3 (not on Maven Central): a query for one row found none.
 */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
