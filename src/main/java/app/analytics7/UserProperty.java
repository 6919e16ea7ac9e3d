/*
 * Holds one user property as a key and an untyped value, both set once in the constructor, and
 * gives a text form of them in toString.
 */
package app.analytics7;

public class UserProperty {
    public final String key;
    public final Object value;

    public UserProperty(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return "UserProperty{" +
                "key='" + key + '\'' +
                ", value=" + value +
                '}';
    }
}
