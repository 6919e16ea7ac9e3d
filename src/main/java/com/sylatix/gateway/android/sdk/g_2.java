/*
 * Extends LinkedHashMap so keys can be dot-separated paths into nested maps and lists, such as
 * "data.items[1].name". get, containsKey and remove pass every segment but the last through a,
 * then act on the last segment in the map it returns. put walks the same segments, creating
 * missing maps through d and missing list elements through c and b. A segment "key[n]" selects
 * element n of the list under key. "key[]" selects the last element when reading but appends a new
 * one when writing.
 */
package com.sylatix.gateway.android.sdk;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Instrumented
public class g_2 extends LinkedHashMap<String, Object> {

    /**
     * Matches a whole segment of the form key[index]; group 1 is the key and group 2 the index
     * text, which may be empty. Both groups are greedy, so "a[1][2]" yields key "a[1]" and index
     * "2".
     */
    private static final Pattern b = Pattern.compile("(.*)\\[(.*)\\]");

    public g_2() {

    }

    /**
     * Walks every segment except the last and returns the map that should hold the last one, or
     * null when a plain segment is missing. For "data.items[1].name" it reads map data, then
     * element 1 of its items list, and returns that element so the caller can look up "name".
     */
    private Map<String, Object> a(String path) {
        String[] pathSegments = path.split("\\.");
        Map<String, Object> parentMap = null;

        for (int i = 0; i <= pathSegments.length - 2; i++) {
            Matcher arrayIndexMatcher = b.matcher(pathSegments[i]);
            String segmentKey = pathSegments[i];

            if (arrayIndexMatcher.matches()) { // is an array index

                // At the top level the raw entry is read with super.get, so the key is not parsed
                // again as a path.
                if (parentMap == null) {
                    segmentKey = arrayIndexMatcher.group(1);
                    Object property = super.get(segmentKey);

                    if (property instanceof List) {
                        List<Map<String, Object>> list = (List<Map<String, Object>>) property;

                        // An empty index, as in "items[]", selects the last element; on an empty
                        // list this is -1, and list.get throws IndexOutOfBoundsException.
                        Integer index = list.size() - 1;

                        if (!"".equals(arrayIndexMatcher.group(2))) {
                            index = Integer.parseInt(arrayIndexMatcher.group(2));
                        }

                        parentMap = list.get(index);
                    } else {
                        throw new IllegalArgumentException("Property '" + segmentKey + "' is not an array");
                    }
                } else {
                    segmentKey = arrayIndexMatcher.group(1);
                    Object property = parentMap.get(segmentKey);

                    if (property instanceof List) {
                        List<Map<String, Object>> list = (List<Map<String, Object>>) property;

                        Integer index = list.size() - 1;

                        if (!"".equals(arrayIndexMatcher.group(2))) {
                            index = Integer.parseInt(arrayIndexMatcher.group(2));
                        }

                        parentMap = list.get(index);
                    } else {
                        throw new IllegalArgumentException("Property '" + segmentKey + "' is not an array");
                    }
                }
            } else {
                if (parentMap == null) {
                    parentMap = (Map<String, Object>) super.get(segmentKey);
                } else {
                    parentMap = (Map<String, Object>) parentMap.get(segmentKey);
                }

                if (parentMap == null) {
                    return null;
                }
            }
        }

        return parentMap;
    }

    /**
     * Returns the list element that put should write into, creating the list when the key is
     * absent. With an index below the list size the existing element is reused; otherwise, or when
     * that element is null, a new map is inserted at the index, or appended when the index is
     * null. For a list of size 2, index 2 appends, while index 5 makes list.add throw
     * IndexOutOfBoundsException.
     */
    private Map<String, Object> b(Map<String, Object> parentMap, String segmentKey, Integer index, boolean setValueAtLatestPathSegment) {
        List<Map<String, Object>> list = new ArrayList();
        Map<String, Object> existingMap = null;

        if (parentMap.containsKey(segmentKey)) {
            Object property = parentMap.get(segmentKey);

            if (property instanceof List) {
                list = (List<Map<String, Object>>) property;
            } else {
                throw new IllegalArgumentException("Property '" + segmentKey + "' is not an array");
            }
        } else {
            // The new list is stored before it is filled, so the element added below is reachable
            // through parentMap.
            parentMap.put(segmentKey, list);
        }

        if (index != null && list.size() > index) {
            existingMap = list.get(index);
        }

        if (existingMap == null) {
            existingMap = new LinkedHashMap();

            if (index == null) {
                list.add(existingMap);
            } else {
                list.add(index, existingMap);
            }
        }

        return existingMap;
    }

    /**
     * Turns a bracketed segment into a list element via b, with a null index for empty brackets. A
     * segment that does not match the pattern, such as "a[b", returns parentMap unchanged, so put
     * skips it. A non-numeric index makes Integer.parseInt throw NumberFormatException.
     */
    private Map<String, Object> c(String pathSegment, Map<String, Object> parentMap, boolean setValueOnLastPathSegment) {
        Matcher arrayIndexMatcher = b.matcher(pathSegment);

        if (arrayIndexMatcher.matches()) { // is an array index
            String segmentKey = arrayIndexMatcher.group(1);
            Integer index = null;

            if (!"".equals(arrayIndexMatcher.group(2))) {
                index = Integer.parseInt(arrayIndexMatcher.group(2));
            }

            parentMap = b(parentMap, segmentKey, index, setValueOnLastPathSegment);
        }

        return parentMap;
    }

    /**
     * Returns the map under pathSegment, creating an empty one when the key is absent. A present
     * key holding a non-map, including null, raises IllegalArgumentException instead of being
     * overwritten.
     */
    private Map<String, Object> d(String pathSegment, Map<String, Object> parentMap) {
        Object property;

        if (!parentMap.containsKey(pathSegment)) {
            parentMap.put(pathSegment, new LinkedHashMap<>());
        }

        property = parentMap.get(pathSegment);

        if (property instanceof Map) {
            parentMap = (Map<String, Object>) property;
        } else {
            throw new IllegalArgumentException("cannot change nested property to map");
        }

        return parentMap;
    }

    /**
     * For a single bracketed segment, checks that the index lies inside the list, so "items[]" is
     * true exactly when the list is non-empty. For nested paths the last segment is a literal key
     * in the map found by a, so brackets in it are not read as an index.
     */
    @Override
    public boolean containsKey(Object path) {
        String[] pathSegments = ((String) path).split("\\.");

        Matcher arrayIndexMatcher;

        if (pathSegments.length <= 1) { // path is not nested
            arrayIndexMatcher = b.matcher(pathSegments[0]);

            if (arrayIndexMatcher.matches()) { // is an array index
                String segmentKey = arrayIndexMatcher.group(1);
                Object property = super.get(segmentKey);

                if (property instanceof List) {
                    List<Map<String, Object>> list = (List<Map<String, Object>>) property;

                    Integer index = list.size() - 1;

                    if (!"".equals(arrayIndexMatcher.group(2))) {
                        index = Integer.parseInt(arrayIndexMatcher.group(2));
                    }

                    return (index >= 0 && index < list.size());
                } else {
                    throw new IllegalArgumentException("Property '" + segmentKey + "' is not an array");
                }
            } else {
                return super.containsKey(pathSegments[0]);
            }
        } else { // path is nested
            // inspect nested map
            Map<String, Object> parentMap = a((String) path);

            if (parentMap == null) {
                return false;
            }

            // get the value using the last segment
            String lastSegment = pathSegments[pathSegments.length - 1];

            return parentMap.containsKey(lastSegment);
        }
    }

    /**
     * put("a.b.c", 1) on an empty map builds {a={b={c=1}}} and returns null, the previous value.
     * With "items[].name", each call appends a new element to items, whereas get("items[].name")
     * reads the last one.
     */
    @Override
    public Object put(String path, Object value) {
        Map<String, Object> parentMap;

        String[] pathSegments = path.split("\\.");

        if (pathSegments.length > 1) { // path is nested
            parentMap = this;

            for (int i = 0; i < pathSegments.length - 1; i++) {
                String pathSegment = pathSegments[i];

                if (pathSegment.contains("[")) { // is array index
                    parentMap = c(pathSegment, parentMap, i == (pathSegments.length - 1));
                } else {
                    parentMap = d(pathSegment, parentMap);
                }
            }
        } else { // path is not nested
            parentMap = this;

            // A single bracketed path such as "tags[]" selects or creates a list element, and the
            // value is then stored in that element under the whole path string as its key.
            if (path.contains("[")) { // is array index
                parentMap = c(path, parentMap, true);
            }
        }

        // Only a plain single-segment path leaves parentMap as this; there a map value is stored
        // as given, without clearing or wrapping.
        if (parentMap == this) {
            return super.put(path, value);
        } else {
            if (value instanceof Map) { // value is a map so we create a new g_2
                parentMap.clear(); // removes all existing entries of the parent map

                // Wrapping the value in a g_2 lets the stored map itself be read and written by
                // path.
                g_2 newMap = new g_2();

                newMap.putAll((Map) value);

                parentMap.put(pathSegments[pathSegments.length - 1], newMap);

                // returns the parent map, not the previous value
                return parentMap;
            } else {
                return parentMap.put(pathSegments[pathSegments.length - 1], value);
            }
        }
    }

    /**
     * Works like put but returns this, so calls chain, e.g. new g_2().f("a", 1).f("b.c", 2).
     */
    public g_2 f(String key, Object value) {
        put(key, value);

        return this;
    }

    /**
     * A single bracketed segment returns the list element itself, with "key[]" giving the last
     * one. A nested path returns null when any plain segment on the way is missing.
     */
    @Override
    public Object get(Object path) {
        String[] pathSegments = ((String) path).split("\\.");

        Matcher arrayIndexMatcher;

        if (pathSegments.length <= 1) { // path is not nested
            arrayIndexMatcher = b.matcher(pathSegments[0]);

            if (arrayIndexMatcher.matches()) { // path is an array index
                String segmentKey = arrayIndexMatcher.group(1);
                Object property = super.get(segmentKey);

                if (property instanceof List) {
                    List<Map<String, Object>> list = (List<Map<String, Object>>) property;

                    Integer index = list.size() - 1;

                    if (!"".equals(arrayIndexMatcher.group(2))) {
                        index = Integer.parseInt(arrayIndexMatcher.group(2));
                    }

                    return list.get(index);
                } else {
                    throw new IllegalArgumentException("Property '" + segmentKey + "' is not an array");
                }
            } else {
                return super.get(pathSegments[0]);
            }
        } else { // path is nested
            // inspect nested map
            Map<String, Object> parentMap = a((String) path);

            if (parentMap == null) {
                return null;
            }

            // get the value using the last segment
            String lastSegment = pathSegments[pathSegments.length - 1];

            return parentMap.get(lastSegment);
        }
    }

    /**
     * Resolves the path like get, but removes the entry or list element it finds and returns it.
     */
    @Override
    public Object remove(Object path) {
        String[] pathSegments = ((String) path).split("\\.");

        Matcher arrayIndexMatcher;

        if (pathSegments.length <= 1) { // path is not nested
            arrayIndexMatcher = b.matcher(pathSegments[0]);

            if (arrayIndexMatcher.matches()) { // path is an array index
                String segmentKey = arrayIndexMatcher.group(1);
                Object property = super.get(segmentKey);

                if (property instanceof List) {
                    List<Map<String, Object>> list = (List<Map<String, Object>>) property;

                    Integer index = list.size() - 1;

                    if (!"".equals(arrayIndexMatcher.group(2))) {
                        index = Integer.parseInt(arrayIndexMatcher.group(2));
                    }

                    // The int cast selects List.remove(int), which removes by position; passing
                    // the Integer would pick remove(Object), which removes by equality.
                    return list.remove((int) index);
                } else {
                    throw new IllegalArgumentException("Property '" + segmentKey + "' is not an array");
                }
            } else {
                return super.remove(pathSegments[0]);
            }
        } else { // path is nested
            // inspect nested map
            Map<String, Object> parentMap = a((String) path);

            if (parentMap == null) {
                return null;
            }

            // remove the value using the last segment
            String lastSegment = pathSegments[pathSegments.length - 1];

            return parentMap.remove(lastSegment);
        }
    }

    /**
     * Parses a JSON object with Gson, through New Relic's instrumentation wrapper, and copies its
     * top-level entries in. Gson yields maps for nested objects and lists for arrays, which is
     * what the path lookups test for with instanceof.
     */
    public g_2(String json) {
        Map<String, Object> map = GsonInstrumentation.fromJson(new Gson(), json, new TypeToken<Map<? extends String, ? extends Object>>() {
        }.getType());
        putAll(map);
    }

}
