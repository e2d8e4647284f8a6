// Backend stand-in: small helpers for the handlers (maps, fields, paging, dates, failures).
package server;

import java.text.SimpleDateFormat;
import java.util.*;

class Base {
    static final String HOST = "https://www.learning-portal.example";

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    static String str(Object v) {
        if (v == null) return null;
        if (v instanceof Double d && d == Math.rint(d)) return String.valueOf(d.longValue());
        return String.valueOf(v);
    }

    static String s(Map<String, Object> m, String k) { return m == null ? null : str(m.get(k)); }

    static String s(Map<String, Object> m, String k, String def) { String v = s(m, k); return v == null ? def : v; }

    static int i(Map<String, Object> m, String k) {
        Object v = m == null ? null : m.get(k);
        if (v instanceof Number n) return n.intValue();
        if (v instanceof Boolean b) return b ? 1 : 0;
        try { return v == null ? 0 : (int) Double.parseDouble(v.toString()); } catch (NumberFormatException e) { return 0; }
    }

    static double d(Map<String, Object> m, String k) {
        Object v = m.get(k);
        if (v instanceof Number n) return n.doubleValue();
        try { return v == null ? 0 : Double.parseDouble(v.toString()); } catch (NumberFormatException e) { return 0; }
    }

    static boolean b(Map<String, Object> m, String k) { return Boolean.TRUE.equals(m.get(k)) || i(m, k) == 1; }

    /** The list under k, created when absent. */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> L(Map<String, Object> m, String k) {
        return (List<Map<String, Object>>) m.computeIfAbsent(k, z -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    static List<String> strings(Map<String, Object> m, String k) {
        return (List<String>) m.computeIfAbsent(k, z -> new ArrayList<>());
    }

    /** A copy of some fields of m; "a=b" copies m's field b under the name a. */
    static Map<String, Object> pick(Map<String, Object> m, String... keys) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (String k : keys) {
            int e = k.indexOf('=');
            o.put(e < 0 ? k : k.substring(0, e), m.get(e < 0 ? k : k.substring(e + 1)));
        }
        return o;
    }

    /** One page of items as the ListModel the app parses (both records and list are filled). */
    static Map<String, Object> page(List<?> all, int pageNo, int size) {
        size = Math.max(size, 1);
        pageNo = Math.max(pageNo, 1);
        int from = Math.min((pageNo - 1) * size, all.size()), to = Math.min(from + size, all.size());
        List<?> items = new ArrayList<>(all.subList(from, to));
        return m("records", items, "list", items, "total", all.size(), "pages", (all.size() + size - 1) / size,
                "current", pageNo, "size", size, "searchCount", true, "sum", all.size());
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String fmt(long t) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t)); }

    static long time(String s) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime(); } catch (Exception e) { return 0; }
    }

    static Http.Fail fail(String code, String msg) { return new Http.Fail(code, msg); }

    static <T> T need(T v, String msg) {
        if (v == null || v instanceof String str && str.isBlank()) throw fail("500", msg);
        return v;
    }

    static Http.Ok ok(Object data, String msg) { return new Http.Ok(data, msg); }

    static boolean has(String hay, String needle) { return needle == null || needle.isEmpty() || (hay != null && hay.contains(needle)); }
}
