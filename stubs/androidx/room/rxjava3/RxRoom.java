package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;

import java.util.concurrent.Callable;

/**
 * Stand-in for androidx.room:room-rxjava3 (not on Maven Central): a Single that runs the query
 * when subscribed, on the subscriber's scheduler.
 */
public class RxRoom {

    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
