// Stand-in for androidx.recyclerview:recyclerview-selection's StorageStrategy (no registry here
// serves that library): names the key type a tracker keeps; selections are held in memory only.
package androidx.recyclerview.selection;

public abstract class StorageStrategy<K> {

    private final Class<K> mType;

    StorageStrategy(Class<K> type) {
        mType = type;
    }

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>(String.class) { };
    }

    public static StorageStrategy<Long> createLongStorage() {
        return new StorageStrategy<Long>(Long.class) { };
    }
}
