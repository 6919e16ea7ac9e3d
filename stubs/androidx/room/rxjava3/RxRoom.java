/*
 * Reruns the callable on RxJava's io scheduler for each invalidation and ignores inTransaction,
 * unlike Room, which runs it on the database's query or transaction executor.
 */
package androidx.room.rxjava3;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Stand-in for androidx.room:room-rxjava3 (not served): the two factories the DAOs call.
 * createFlowable runs the query on subscribe and again each time one of the tables changes.
 */
public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Flowable<T> createFlowable(@NonNull RoomDatabase database, boolean inTransaction,
                                                 @NonNull String[] tableNames, @NonNull Callable<T> callable) {
        Flowable<Object> changes = Flowable.create(emitter -> {
            InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                @Override
                public void onInvalidated(@NonNull Set<String> tables) {
                    emitter.onNext(tables);
                }
            };
            database.getInvalidationTracker().addObserver(observer);
            emitter.setCancellable(() -> database.getInvalidationTracker().removeObserver(observer));
            emitter.onNext(tableNames);
        }, BackpressureStrategy.LATEST);
        return changes.observeOn(Schedulers.io())
                .concatMapMaybe(ignored -> io.reactivex.rxjava3.core.Maybe.fromCallable(callable));
    }

    public static <T> Single<T> createSingle(@NonNull Callable<T> callable) {
        return Single.fromCallable(callable);
    }
}
