/*
 * Reports whether a value taken from org.json data holds a byte array anywhere inside it, walking
 * nested JSONArray and JSONObject values depth-first and stopping at the first byte array found.
 */
package json;

import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonBytesDetector {

  private static final Logger logger = Logger.getLogger(JsonBytesDetector.class.getName());

  /**
   * Private so the class is used only through its static method.
   */
  private JsonBytesDetector() {
  }

  private static boolean hasBytes(Object value) {
    if (value == null) {
      return false;
    }
    if (value instanceof byte[]) {
      return true;
    }
    if (value instanceof JSONArray) {
      final JSONArray jsonArray = (JSONArray) value;
      for (int i = 0, n = jsonArray.length(); i < n; i++) {
        final Object elem;
        try {
          // isNull maps JSON null entries to Java null, which the recursive call answers with
          // false.
          elem = jsonArray.isNull(i) ? null : jsonArray.get(i);
        } catch (JSONException e) {
          logger.log(Level.WARNING, "An error occured while retrieving data from JSONArray", e);
          // A read failure logs a warning and answers false for the whole value, even if later
          // entries would hold bytes.
          return false;
        }
        if (hasBytes(elem)) {
          return true;
        }
      }
    } else if (value instanceof JSONObject) {
      final JSONObject jsonObject = (JSONObject) value;
      for (Iterator<String> keyIter = jsonObject.keys(); keyIter.hasNext(); ) {
        final String key = keyIter.next();
        final Object prop;
        try {
          prop = jsonObject.get(key);
        } catch (JSONException e) {
          logger.log(Level.WARNING, "An error occured while retrieving data from JSONObject", e);
          return false;
        }
        if (hasBytes(prop)) {
          return true;
        }
      }
    }
    // Any other type, such as a String, a number or an array with no byte array inside, ends here
    // as false.
    return false;
  }

  /**
   * Searches the value, including nested JSON arrays and objects, for a byte array.
   *
   * @param value deserialized data structure from JSON
   * @return true if the JSON structure contains a byte array, otherwise false
   */
  public static boolean containsBytes(Object value) {
    return hasBytes(value);
  }
}
