package unnamed;

import org.json.JSONObject;

/**
 * Stand-in for the realtime database (not served): a snapshot of the value at a path, as parsed
 * JSON. a(String) is a child, a() the value itself (null where there is none).
 */
public final class dxm {
    private final Object value;

    dxm(Object value) {
        this.value = value;
    }

    public dxm a(String child) {
        return new dxm(value instanceof JSONObject ? ((JSONObject) value).opt(child) : null);
    }

    public Object a() {
        return value;
    }
}
