// Backend stand-in: request parsing, routing by path (and by functionCode for the legacy
// API.action endpoints), and the response wrappers the app parses (MixResult, Result,
// TeachingResult or a bare model).
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.sun.net.httpserver.HttpExchange;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Http {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Gson READ = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** The response wrapper a route answers in. */
    enum Wrapper { MIX, RESULT, TEACH, RAW }

    interface Handler { Object run(Req r) throws Exception; }

    record Route(String method, String[] segs, Wrapper wrapper, Handler handler) {}

    /** A business failure: answered with HTTP 200 in the route's wrapper. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** No or bad token: answered with HTTP 401. */
    static final class Unauthorized extends RuntimeException {
        Unauthorized() { super("用户登录信息已失效，请重新登录"); }
    }

    /** A successful answer with its own message or extra top-level fields. */
    static final class Ok {
        final Object data; final String msg; final Map<String, Object> extra = new LinkedHashMap<>();
        Ok(Object data, String msg) { this.data = data; this.msg = msg; }
        Ok with(String k, Object v) { extra.put(k, v); return this; }
    }

    /** Bytes sent as they are. */
    record Raw(int status, String type, byte[] body) {}

    record Part(String name, String filename, String type, byte[] data) {}

    static final List<Route> routes = new ArrayList<>();
    static final Map<String, Route> actions = new HashMap<>();

    static void on(String method, String path, Wrapper w, Handler h) {
        routes.add(new Route(method, path.substring(1).split("/", -1), w, h));
    }

    static void action(String functionCode, Wrapper w, Handler h) {
        actions.put(functionCode, new Route("*", null, w, h));
    }

    static final class Req {
        final HttpExchange x;
        final String method, path;
        final Map<String, List<String>> q = new LinkedHashMap<>();
        final List<String> params = new ArrayList<>();
        final byte[] body;
        final String type;
        private Object json;
        private List<Part> parts;

        Req(HttpExchange x) throws Exception {
            this.x = x;
            method = x.getRequestMethod();
            path = x.getRequestURI().getRawPath();
            body = x.getRequestBody().readAllBytes();
            type = Objects.toString(x.getRequestHeaders().getFirst("Content-Type"), "");
            parse(x.getRequestURI().getRawQuery());
            if (type.startsWith("application/x-www-form-urlencoded")) parse(new String(body, StandardCharsets.UTF_8));
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = dec(i < 0 ? kv : kv.substring(0, i)), v = i < 0 ? "" : dec(kv.substring(i + 1));
                q.computeIfAbsent(k, z -> new ArrayList<>()).add(v);
            }
        }

        private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

        /** A query or form field, or null. */
        String f(String k) {
            List<String> v = q.get(k);
            if (v == null && parts() != null) for (Part p : parts) if (p.name.equals(k) && p.filename == null) return new String(p.data, StandardCharsets.UTF_8);
            return v == null ? null : v.get(0);
        }

        String f(String k, String def) { String v = f(k); return v == null || v.isEmpty() ? def : v; }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(f(k)); } catch (Exception e) { return def; }
        }

        List<String> all(String k) { return q.getOrDefault(k, List.of()); }

        String p(int i) { return params.get(i); }

        String h(String k) { return x.getRequestHeaders().getFirst(k); }

        Object json() {
            if (json == null && body.length > 0) json = READ.fromJson(new String(body, StandardCharsets.UTF_8), Object.class);
            return json;
        }

        @SuppressWarnings("unchecked")
        Map<String, Object> jo() { return json() instanceof Map ? (Map<String, Object>) json : new LinkedHashMap<>(); }

        @SuppressWarnings("unchecked")
        List<Object> ja() { return json() instanceof List ? (List<Object>) json : new ArrayList<>(); }

        /** A JSON body field, or a form field of that name. */
        String j(String k) {
            Object v = jo().get(k);
            return v == null ? f(k) : Base.str(v);
        }

        List<Part> parts() {
            if (parts == null && type.startsWith("multipart/")) parts = multipart();
            return parts;
        }

        Part file() {
            if (parts() != null) for (Part p : parts) if (p.filename != null) return p;
            throw new Fail("400", "没有上传文件");
        }

        private List<Part> multipart() {
            List<Part> out = new ArrayList<>();
            byte[] b = ("--" + type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")).getBytes(StandardCharsets.ISO_8859_1);
            int at = indexOf(body, b, 0);
            while (at >= 0) {
                int start = at + b.length + 2, head = indexOf(body, "\r\n\r\n".getBytes(), start);
                int next = indexOf(body, b, start);
                if (head < 0 || next < 0) break;
                String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
                String name = headers.replaceAll("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
                String file = headers.contains("filename=") ? headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
                String ct = headers.toLowerCase().contains("content-type:") ? headers.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1") : null;
                out.add(new Part(name, file, ct, Arrays.copyOfRange(body, head + 4, next - 2)));
                at = next;
            }
            return out;
        }

        private static int indexOf(byte[] a, byte[] b, int from) {
            outer:
            for (int i = from; i <= a.length - b.length; i++) {
                for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
                return i;
            }
            return -1;
        }

        /** The signed-in user: the Authorization header (with or without "Bearer "). */
        Map<String, Object> userOpt() {
            String t = Objects.toString(h("Authorization"), Objects.toString(h("token"), Objects.toString(f("token"), "")));
            return Store.byToken(t.replaceFirst("(?i)^bearer\\s+", "").trim());
        }

        Map<String, Object> user() {
            Map<String, Object> u = userOpt();
            if (u == null) throw new Unauthorized();
            return u;
        }

        String uid() { return Base.s(user(), "ssoId"); }
    }

    static void handle(HttpExchange x) {
        int status = 200;
        byte[] out;
        String ctype = "application/json;charset=UTF-8";
        Wrapper w = Wrapper.RAW;
        String line = x.getRequestMethod() + " " + x.getRequestURI();
        try {
            Req r = new Req(x);
            Route rt = find(r);
            if (rt == null) throw new Fail("404", "接口不存在: " + r.path);
            w = rt.wrapper;
            Object v;
            synchronized (Store.class) { v = rt.handler.run(r); }
            if (v instanceof Raw raw) {
                status = raw.status; ctype = raw.type; out = raw.body;
            } else {
                out = GSON.toJson(wrap(w, v)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Unauthorized e) {
            status = 401;
            out = GSON.toJson(fail(w, "401", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Fail e) {
            if (w == Wrapper.RAW) status = e.code.equals("404") ? 404 : 400;
            out = GSON.toJson(fail(w, e.code, e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            Main.log("error in " + line + ": " + e);
            e.printStackTrace();
            out = GSON.toJson(fail(w, "500", "服务器错误: " + e.getMessage())).getBytes(StandardCharsets.UTF_8);
        }
        Main.log(line + " -> " + status);
        try {
            x.getResponseHeaders().set("Content-Type", ctype);
            x.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) x.getResponseBody().write(out);
        } catch (Exception e) {
            Main.log("send failed: " + e);
        } finally {
            x.close();
        }
    }

    /** Tries the path, then the path less each leading segment (/api, /old, ...). */
    static Route find(Req r) {
        if (r.path.endsWith(".action")) {
            Route a = actions.get(r.f("functionCode", ""));
            if (a != null) return a;
        }
        String[] segs = r.path.substring(1).split("/", -1);
        for (int skip = 0; skip < segs.length; skip++) {
            for (Route rt : routes) {
                if (!rt.method.equals("*") && !rt.method.equals(r.method)) continue;
                String[] p = rt.segs;
                boolean rest = p[p.length - 1].equals("**");
                int n = segs.length - skip;
                if (rest ? n < p.length - 1 : n != p.length) continue;
                List<String> got = new ArrayList<>();
                boolean ok = true;
                for (int i = 0; i < p.length && ok; i++) {
                    String s = URLDecoder.decode(segs.length > skip + i ? segs[skip + i] : "", StandardCharsets.UTF_8);
                    if (p[i].equals("**")) got.add(String.join("/", Arrays.copyOfRange(segs, skip + i, segs.length)));
                    else if (p[i].equals("{}")) got.add(s);
                    else ok = p[i].equals(s);
                }
                if (ok) { r.params.addAll(got); return rt; }
            }
        }
        return null;
    }

    static Object wrap(Wrapper w, Object v) {
        Ok ok = v instanceof Ok o ? o : new Ok(v, null);
        Map<String, Object> m = new LinkedHashMap<>();
        switch (w) {
            case MIX -> { m.put("code", 200); m.put("msg", ok.msg == null ? "操作成功" : ok.msg); m.put("data", ok.data); m.put("success", true); }
            case RESULT -> { m.put("success", true); m.put("message", ok.msg); m.put("record", ok.data); }
            case TEACH -> { m.put("returnCode", "S0000"); m.put("returnMessage", ok.msg == null ? "操作成功" : ok.msg); m.put("record", ok.data); }
            case RAW -> { return ok.data; }
        }
        m.putAll(ok.extra);
        return m;
    }

    static Map<String, Object> fail(Wrapper w, String code, String msg) {
        return switch (w) {
            case MIX -> Base.m("code", Integer.parseInt(code), "msg", msg, "success", false);
            case RESULT -> Base.m("success", false, "message", msg, "errorCode", code);
            case TEACH -> Base.m("returnCode", code.equals("401") ? "E0401" : "E0001", "returnMessage", msg);
            case RAW -> Base.m("success", false, "message", msg, "returnCode", "E0001", "returnMessage", msg);
        };
    }
}
