package app.model;

/**
 * TimeHolder keeps a timestamp value.
 *
 */
public class TimeHolder {

    /**
     * Only the constructor assigns this value, and there is no setter.
     */
    private long value;

    public TimeHolder(long value) {
        this.value = value;
    }

    public long getValue() {
        return value;
    }

}
