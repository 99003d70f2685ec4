/*
 * Returns a new mutable HashMap on each call, mapping keys 0, 1 and 2 to fixed string codes.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DefaultCodeMap {
    public static Map<Integer, String> getDefaultCodes() {
        HashMap<Integer, String> map = new HashMap<>();
        map.put(0, "2");
        map.put(1, "1");
        map.put(2, "5");
        return map;
    }
}
