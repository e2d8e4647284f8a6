// Backend stand-in: the in-memory store (seeded from seed.json), tokens, made-up SMS / e-mail
// codes, captcha passes and uploaded files.
package server;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.*;

class Store extends Base {
    static Map<String, Object> db = new LinkedHashMap<>();
    static final Map<String, String> tokens = new HashMap<>();
    static final Map<String, String> codes = new HashMap<>();
    static final Set<String> passes = new HashSet<>();
    static final Map<String, byte[]> blobs = new HashMap<>();
    static final SecureRandom random = new SecureRandom();
    static long seq = 1000;

    static void load(InputStream in) throws Exception {
        try (var r = new InputStreamReader(in, StandardCharsets.UTF_8)) { db = map(Http.READ.fromJson(r, Object.class)); }
        for (Map<String, Object> f : t("files")) blobs.put(s(f, "id"), s(f, "text", "").getBytes(StandardCharsets.UTF_8));
    }

    /** A table of the store, created when absent. */
    static List<Map<String, Object>> t(String name) { return L(db, name); }

    static Map<String, Object> find(String table, String key, Object value) {
        String v = str(value);
        for (Map<String, Object> r : t(table)) if (Objects.equals(s(r, key), v)) return r;
        return null;
    }

    static List<Map<String, Object>> where(String table, String key, Object value) {
        String v = str(value);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : t(table)) if (Objects.equals(s(r, key), v)) out.add(r);
        return out;
    }

    static Map<String, Object> get(String table, Object id) {
        return need(find(table, "id", id), "数据不存在: " + id);
    }

    static Map<String, Object> insert(String table, Map<String, Object> row) {
        row.putIfAbsent("id", id(table.substring(0, 1)));
        t(table).add(row);
        return row;
    }

    static synchronized String id(String prefix) { return prefix + (++seq); }

    static Map<String, Object> byToken(String token) {
        String sso = tokens.get(token);
        return sso == null ? null : find("users", "ssoId", sso);
    }

    /** Signs the user in: a new token pair, answered as LoginModel. */
    static Map<String, Object> issue(Map<String, Object> user, String loginType) {
        String access = UUID.randomUUID().toString().replace("-", ""), refresh = UUID.randomUUID().toString().replace("-", "");
        tokens.put(access, s(user, "ssoId"));
        user.put("loginType", loginType);
        Main.log("token issued for " + s(user, "username") + ": " + access);
        return m("access_token", access, "client_id", "YOUR_CLIENT_ID", "expires_in", "43199", "openid", s(user, "openid"),
                "refresh_expires_in", "2591999", "refresh_token", refresh, "scope", "all", "captchaKey", "", "captchaUrl", "");
    }

    static void signOut(String token) { tokens.remove(token.replaceFirst("(?i)^bearer\\s+", "").trim()); }

    /** Makes up a code for a phone number or e-mail address, and logs it for the tester. */
    static String newCode(String target, String kind) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(target, code);
        Main.log(kind + " code for " + target + ": " + code);
        return code;
    }

    /** Checks and uses up the code sent to target. */
    static void useCode(String target, String code) {
        if (target == null || code == null || !code.equals(codes.get(target))) throw fail("500", "验证码错误或已失效");
        codes.remove(target);
    }

    /** A file kept in memory; answered with its download address. */
    static String keep(String name, String type, byte[] data) {
        String id = id("f");
        blobs.put(id, data);
        t("files").add(m("id", id, "name", name, "type", type));
        return HOST + "/api/xinwei-obs/file/download/" + id + "/" + name;
    }
}
