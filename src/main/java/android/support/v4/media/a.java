package android.support.v4.media;

import java.util.Queue;

/**
 * Base of the database tables (tableName() is the table name), also holding the flow classes' two error helpers.
 */
public abstract class a {
    public abstract String tableName();

    /** The error for a value that the buffer could not take, with the count still queued. */
    public static Throwable b(Queue<?> queue) {
        return new IllegalStateException("Queue is full: " + queue.size() + " values pending");
    }

    /** Rethrows the errors that must not be swallowed by a subscriber. */
    public static void d(Throwable t) {
        if (t instanceof VirtualMachineError) throw (VirtualMachineError) t;
        if (t instanceof LinkageError) throw (LinkageError) t;
    }
}
