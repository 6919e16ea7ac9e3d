package xq0;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Container for a value and timestamp values with a time unit.
 *
 * @param <T> the value type.
 */
public final class Timed<T> {

    final T value;

    final long time;

    final TimeUnit unit;

    /**
     * Constructs a Timed instance with the given value and timestamp.
     *
     * @param value the value to store
     * @param time  the timestamp to store
     * @param unit  the time unit value to store
     */
    public Timed(T value, long time, TimeUnit unit) {
        // value and unit are never null after construction, so hashCode can call them without
        // checks.
        this.value = Objects.requireNonNull(value, "value is null");
        this.time = time;
        this.unit = Objects.requireNonNull(unit, "unit is null");
    }

    /**
     * Returns the value timestamp.
     *
     * @return the value timestamp
     */
    public long time() {
        return time;
    }

    /**
     * Returns the contained value.
     *
     * @return the contained value
     */
    public T value() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // The unit takes part in equality: 1 SECONDS and 1000 MILLISECONDS are not equal.
        if (o instanceof Timed) {
            Timed<?> v = (Timed<?>) o;
            return Objects.equals(value, v.value)
                    && time == v.time
                    && Objects.equals(unit, v.unit);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = value.hashCode();
        // Folds the high bits of time into an int; time 5 gives 5, and time 2^31 gives 0x80000001,
        // which is -2147483647.
        h = h * 31 + (int) (time ^ (time >>> 31));
        return h * 31 + unit.hashCode();
    }

    @Override
    public String toString() {
        return "Timed[time=" + time + ", unit=" + unit + ", value=" + value + "]";
    }
}
