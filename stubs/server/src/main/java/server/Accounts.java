// Backend stand-in for the account services (xinwei-auth, xinwei-backstage, the old ssoLogin /
// userPage forms, push and message settings): login, tokens, codes, captcha, register, reset and
// change password, bindings, profile, avatars, version check and agreements.
package server;

import static server.Http.Wrapper.*;
import static server.Http.on;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.*;
import javax.imageio.ImageIO;
import server.Http.Raw;

/**
 * Registers the account routes with on(method, path, wrapper, handler), keeping users, push
 * configs, message settings and feedback in Store tables and one-off values in the shared codes
 * and passes. Most code sends need a captcha pass first. newPuzzle stores the gap's x under
 * "puzzle:" plus a token. checkPuzzle removes that entry and, for a drop within 6 px, adds token +
 * "---" + pointJson to passes. sendCode then removes that pass before calling newCode. Scenes 2
 * and 11 skip this check; scene 1 refuses a known account and scene 3 an unknown one. Social
 * logins map an authorization code to the openid "wx-" plus that code.
 */
final class Accounts extends Store {
    static void routes() {
        // sign in and out
        on("POST", "/xinwei-auth/oauth2/token", MIX, r -> {
            String name = need(r.f("username"), "请输入账号"), pwd = r.f("password"), type = r.f("type", "SSO");
            Map<String, Object> u = byLogin(name);
            if (pwd == null || pwd.isEmpty() || type.equals("SMS") || type.equals("EMAIL")) { // SMS/EMAIL logins send the code as password
                useCode(name, type.equals("SSO") ? r.f("code", r.f("verificationCode")) : pwd);
                if (u == null) throw fail("500", "账号不存在");
                return issue(u, name.contains("@") ? "EMAIL" : "SMS");
            }
            if (u == null || !pwd.equals(s(u, "password"))) throw fail("500", "账号或密码错误");
            return issue(u, "ACCOUNT");
        });
        on("GET", "/xinwei-auth/oauth2/client/logout", MIX, r -> {
            signOut(Objects.toString(r.h("Authorization"), ""));
            return true;
        });
        on("GET", "/xinwei-auth/user/profile", MIX, r -> profile(r.user(), r.h("Authorization")));
        on("GET", "/xinwei-auth/user/info/isSetPassword", MIX, r -> s(r.user(), "password") != null);

        // codes and captcha
        on("POST", "/xinwei-auth/send-sms-code", MIX, r -> sendCode(r.j("mobile"), i(r.jo(), "scene"), r.j("captchaVerification"), "SMS"));
        on("POST", "/xinwei-auth/send-mail-code", MIX, r -> sendCode(r.j("email"), i(r.jo(), "scene"), r.j("captchaVerification"), "E-mail"));
        on("POST", "/homeService/sendDefaultSmscode", RESULT, r -> sendCode(r.f("mobilephone"), 11, null, "SMS"));
        on("*", "/xinwei-auth/captcha/get", RAW, r -> newPuzzle());
        on("*", "/xinwei-auth/captcha/check", RAW, r -> checkPuzzle(r.j("token"), r.j("pointJson")));

        // register, reset and change password, delete account
        on("POST", "/xinwei-auth/register/registerByPhone", MIX, r -> register(r.j("mobilePhone"), null, r.j("verificationCode")));
        on("POST", "/xinwei-auth/register/registerByEmail", MIX, r -> register(null, r.j("email"), r.j("verificationCode")));
        on("PUT", "/xinwei-auth/user/info/resetPwdByPhone", MIX, r -> reset("mobile", r.j("mobilePhone"), r));
        on("PUT", "/xinwei-auth/user/info/resetPwdByEmail", MIX, r -> reset("email", r.j("email"), r));
        on("PUT", "/xinwei-auth/user/info/updatePwd", MIX, r -> {
            Map<String, Object> u = r.user();
            String old = s(u, "password");
            String given = r.j("oldPwd"); // the app sends the old password Base64-encoded
            if (old != null && (given == null || !old.equals(new String(Base64.getDecoder().decode(given), StandardCharsets.UTF_8)))) throw fail("500", "原密码错误");
            u.put("password", need(r.j("newPwd"), "请输入新密码"));
            return ok(true, "密码修改成功");
        });
        on("POST", "/xinwei-backstage/admin-api/system/auth/deleteMe", MIX, r -> {
            Map<String, Object> u = r.user();
            String pwd = r.f("pwd", ""); // sent Base64-encoded
            if (!Objects.equals(s(u, "password"), new String(Base64.getDecoder().decode(pwd), StandardCharsets.UTF_8))) throw fail("500", "密码错误");
            t("users").remove(u);
            tokens.values().removeIf(v -> v.equals(s(u, "ssoId")));
            return ok(true, "账号已注销");
        });

        // phone, e-mail and WeChat bindings
        on("PUT", "/xinwei-auth/user/info/getAccountListByPhone", MIX, r -> {
            String phone = phone(r);
            useCode(phone, code(r));
            String token = UUID.randomUUID().toString();
            codes.put("bind:" + token, phone);
            List<Object> accounts = new ArrayList<>();
            for (Map<String, Object> u : where("users", "mobile", phone))
                accounts.add(m("avatar", s(u, "avatar"), "roleName", "学生", "socialUserId", s(u, "openid"), "tenantName", "学习平台",
                        "userId", s(u, "ssoId"), "userName", s(u, "username"), "userType", i(u, "userType")));
            return m("token", token, "userAccountList", accounts);
        });
        on("POST", "/xinwei-auth/user/info/bindPhone", MIX, r -> {
            Map<String, Object> u = r.user();
            String phone = phone(r), token = r.j("token");
            if (token != null && codes.containsKey("bind:" + token)) phone = codes.remove("bind:" + token);
            else useCode(phone, code(r));
            return bindPhone(u, phone);
        });
        on("POST", "/ssoLogin/bindPhoneTokenLogin", RESULT, r -> {
            Map<String, Object> u = need(byToken(r.f("loginToken")), "登录已失效");
            useCode(r.f("mobilePhone"), r.f("smsCode"));
            return bindPhone(u, r.f("mobilePhone"));
        });
        on("POST", "/userPage/updateMyPhone", RESULT, r -> {
            Map<String, Object> u = r.user();
            useCode(r.f("mobilePhone"), r.f("smsCode"));
            return bindPhone(u, r.f("mobilePhone"));
        });
        on("POST", "/xinwei-auth/user/info/bindEmail", MIX, r -> {
            Map<String, Object> u = r.user();
            String email = need(r.j("email"), "请输入邮箱");
            useCode(email, code(r));
            Map<String, Object> other = find("users", "email", email);
            if (other != null && other != u) throw fail("500", "该邮箱已绑定其他账号");
            u.put("email", email);
            return ok(true, "绑定成功");
        });
        on("GET", "/xinwei-auth/oauth2/social/state", MIX, r -> {
            String state = UUID.randomUUID().toString().replace("-", "");
            codes.put("state:" + state, "34");
            return m("state", state, "authorizeURL", HOST + "/connect/oauth2/authorize?state=" + state);
        });
        on("POST", "/xinwei-auth/oauth2/social", MIX, r -> {
            Map<String, Object> u = find("users", "openid", openid(r));
            if (u == null) throw fail("1002", "该微信未绑定账号");
            return issue(u, "SOCIAL");
        });
        on("POST", "/learning-service/weChat/checkAuth", MIX, r -> { // status "1": the WeChat user has an account
            Map<String, Object> u = find("users", "openid", "wx-" + need(r.f("authCode"), "微信授权失败"));
            return m("status", u != null ? "1" : "0", "avatar", u != null ? s(u, "avatar") : "", "username", u != null ? s(u, "username") : "");
        });
        on("POST", "/xinwei-auth/management/social/bind/wechatByToken", MIX, r -> bindWechat(r.user(), r));
        on("POST", "/xinwei-auth/management/social/bind/wechatByAccount", MIX, r -> {
            Map<String, Object> u = byLogin(Objects.toString(r.j("username"), r.j("userName")));
            String pwd = r.j("password"); // sent Base64-encoded
            if (u == null || pwd == null || !Objects.equals(s(u, "password"), new String(Base64.getDecoder().decode(pwd), StandardCharsets.UTF_8))) throw fail("500", "账号或密码错误");
            return bindWechat(u, r);
        });
        on("POST", "/xinwei-auth/management/social/bind/wechatByPhone", MIX, r -> {
            useCode(phone(r), code(r));
            return bindWechat(need(find("users", "mobile", phone(r)), "该手机号未注册"), r);
        });
        on("POST", "/xinwei-auth/management/social/bind/wechatByEmail", MIX, r -> {
            useCode(r.j("email"), code(r));
            return bindWechat(need(find("users", "email", r.j("email")), "该邮箱未注册"), r);
        });
        on("POST", "/xinwei-auth/management/social/bind/registerByPhone", MIX, r -> {
            String phone = phone(r);
            useCode(phone, code(r));
            Map<String, Object> u = find("users", "mobile", phone);
            return bindWechat(u != null ? u : newUser(phone, null), r);
        });
        on("POST", "/xinwei-auth/management/social/unbind", MIX, r -> {
            Map<String, Object> u = r.user();
            u.remove("openid");
            u.remove("wechatName");
            return ok(true, "解绑成功");
        });

        // profile
        on("PUT", "/xinwei-auth/user/info/update", MIX, r -> {
            Map<String, Object> u = r.user(), p = r.jo();
            String[][] names = {{"nickname", "nickName"}, {"trueName", "trueName"}, {"sex", "gender"}, {"birthday", "birthday"},
                    {"profile", "profile"}, {"idType", "idType"}, {"areaId", "areaId"}, {"enrollSchool", "enrollSchool"},
                    {"enrollCollege", "enrollCollege"}, {"enrollMajor", "enrollMajor"}, {"enrollAdminClass", "enrollAdminClass"},
                    {"industryInfo", "enrollIndustryInfo"}, {"positionName", "enrollPositionName"}};
            for (String[] n : names) if (p.get(n[0]) != null) u.put(n[1], p.get(n[0]));
            return ok(true, "保存成功");
        });
        on("POST", "/workspace/student/saveMyAccountInfo", RESULT, r -> {
            Map<String, Object> u = r.user();
            for (var e : r.q.entrySet()) if (!e.getKey().equals("token")) u.put(e.getKey(), e.getValue().get(0));
            return ok(null, "保存成功");
        });
        on("PUT", "/xinwei-backstage/admin-api/system/user/profile/update-avatar", MIX, r -> {
            r.user().put("avatar", need(r.f("avatar"), "请上传头像"));
            return ok(true, "头像已更新");
        });
        on("POST", "/homeService/saveUserPersonLink", RESULT, r -> {
            Http.Part p = r.file();
            String url = keep(p.filename(), p.type(), p.data());
            r.user().put("idPhoto", url);
            return ok(url, "上传成功");
        });
        // feedback: the types to choose from, and the message kept with its sender
        on("GET", "/homeService/getLeaveMessageType", RAW, r -> m("leaveMessageTypeList", t("feedbackTypes")));
        on("POST", "/homeService/saveLeaveMessageData", RESULT, r -> {
            get("feedbackTypes", r.f("leaveMessageTypeId"));
            insert("feedback", m("typeId", r.f("leaveMessageTypeId"), "message", need(r.f("message"), "请输入反馈内容"), "userId", s(r.user(), "id")));
            return ok(true, "提交成功");
        });
        on("GET", "/xinwei-backstage/admin-api/infra/area/two/list", MIX, r -> t("areas"));
        on("GET", "/xinwei-backstage/admin-api/system/user/profile/industryInfo", MIX, r -> t("industries"));

        // pictures: avatars and the seed's cover pictures are drawn here
        on("GET", "/xinwei-backstage/admin-api/system/user/get-avatar/{}", RAW, r -> avatar(r.p(0)));
        on("GET", "/avatar/**", RAW, r -> avatar(r.p(0).replaceFirst("^thumbs/", "")));
        on("GET", "/img/**", RAW, r -> picture(r.p(0), 320, 180, null));

        // push and message settings
        on("POST", "/teaching-service/teaching/jpushConfig/findByCreateById", MIX, r -> push(r.f("createBy")));
        on("POST", "/teaching-service/teaching/jpushConfig/updateRegistrationId", MIX, r -> {
            r.user();
            push(r.f("createBy")).put("registrationId", r.f("registrationId"));
            return true;
        });
        on("POST", "/teaching-service/teaching/jpushConfig/saveOrUpdate", MIX, r -> {
            Map<String, Object> p = push(r.f("createBy"));
            for (String k : List.of("isPush", "isAcceptForumPush", "isAcceptHomeworkPush", "isAcceptQuestionairePush", "registrationId"))
                if (r.f(k) != null) p.put(k, r.f(k));
            return true;
        });
        on("GET", "/learning-service/messageCenter/getSetting", MIX, r -> setting(r.uid(), r.i("type", 0)));
        on("POST", "/learning-service/messageCenter/saveOrUpdateSetting", MIX, r -> {
            Map<String, Object> set = setting(r.uid(), r.i("type", 0));
            r.jo().forEach((k, v) -> { if (v instanceof Number) set.put(k, v); });
            set.put("updateDateTime", now());
            return ok(true, "保存成功");
        });

        // app version, agreements
        on("POST", "/app/version/management/versionCheck", RAW, r -> {
            Map<String, Object> v = map(db.get("version"));
            boolean newer = i(v, "versionCode") > r.i("versionCode", 0);
            return m("forceUpdate", i(v, "forceUpdate"), "newVersion", newer, "info", m("client", "android", "deviceType", r.i("deviceType", 1),
                    "downloadUrl", s(v, "downloadUrl"), "versionCode", i(v, "versionCode"), "description", s(v, "description")));
        });
        on("GET", "/learning-service/reg/{}", MIX, r -> agreement(r.p(0)));
        on("GET", "/learning/privacyPolicy", RAW, r -> page(agreement("privacy")));
        on("GET", "/learning/userPrivacy", RAW, r -> page(agreement("agreement")));
    }

    static Map<String, Object> byLogin(String name) {
        for (String k : List.of("username", "mobile", "email")) {
            Map<String, Object> u = find("users", k, name);
            if (u != null) return u;
        }
        return null;
    }

    static String phone(Http.Req r) {
        for (String k : List.of("mobilePhone", "mobile", "rolecode")) if (r.j(k) != null) return r.j(k);
        return null;
    }

    static String code(Http.Req r) {
        for (String k : List.of("verificationCode", "smscode", "smsCode", "code")) if (r.j(k) != null) return r.j(k);
        return null;
    }

    /** Codes are sent only after a passed block puzzle; otherwise 601 asks the app for one. */
    static Object sendCode(String target, int scene, String captcha, String kind) {
        need(target, "请输入" + (kind.equals("SMS") ? "手机号" : "邮箱"));
        Map<String, Object> u = find("users", kind.equals("SMS") ? "mobile" : "email", target);
        if (scene == 1 && u != null) throw fail("500", "该账号已注册");
        if (scene == 3 && u == null) throw fail("500", "该账号未注册");
        if (scene != 11 && scene != 2) { // login codes (scene 2) are sent without the slider check
            if (captcha == null || captcha.isEmpty()) throw fail("601", "请先完成滑块验证");
            if (!passes.remove(captcha)) throw fail("602", "滑块验证已失效，请重新验证");
        }
        newCode(target, kind);
        return ok(true, "验证码已发送");
    }

    /** A block puzzle in the app's captcha shapes (Input {repCode, repData}): the picture with a dark gap at
     *  x, and the piece, as tall as the picture, that the slider moves over it; it must end within 6 px of x. */
    static Object newPuzzle() throws Exception {
        String token = UUID.randomUUID().toString().replace("-", "");
        int x = 60 + random.nextInt(200), y = 20 + random.nextInt(90);
        codes.put("puzzle:" + token, String.valueOf(x));
        Base64.Encoder b64 = Base64.getEncoder();
        return m("repCode", "0000", "success", true, "error", false, "repData", m("token", token,
                "originalImageBase64", b64.encodeToString(picture(token, 310, 155, new int[]{x, y}).body()),
                "jigsawImageBase64", b64.encodeToString(piece(token, 155, y))));
    }

    /** The 45 px piece in the picture's colour with a white rim, on a clear strip as tall as the picture. */
    static byte[] piece(String name, int h, int y) throws Exception {
        BufferedImage img = new BufferedImage(45, h, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, y, 45, 45);
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(2, y + 2, 41, 41);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** A pass is single-use: the app sends token + "---" + pointJson as the captchaVerification. */
    static Object checkPuzzle(String token, String pointJson) {
        String want = codes.remove("puzzle:" + token);
        Object x = pointJson == null ? null : map(Http.READ.fromJson(pointJson, Map.class)).get("x");
        boolean pass = want != null && x instanceof Number n && Math.abs(n.doubleValue() - Integer.parseInt(want)) <= 6;
        if (pass) passes.add(token + "---" + pointJson);
        return m("repCode", pass ? "0000" : "6111", "repMsg", pass ? "验证成功" : want == null ? "验证已失效，请刷新" : "验证失败，请重试",
                "success", pass, "error", !pass, "repData", m("captchaType", "blockPuzzle", "token", token, "result", pass));
    }

    static Map<String, Object> newUser(String phone, String email) {
        String sso = id("u-"); // the seed's ids are u1001, x1001..., which the shared counter would repeat
        return insert("users", m("id", sso, "ssoId", sso, "xwUserId", id("x-"), "username", phone != null ? phone : email, "mobile", phone,
                "email", email, "nickName", "学员" + sso, "trueName", "", "userType", 0, "roleType", "STUDENT", "idType", "学生"));
    }

    static Object register(String phone, String email, String code) {
        String target = phone != null ? phone : need(email, "请输入手机号或邮箱");
        if (find("users", phone != null ? "mobile" : "email", target) != null) throw fail("500", "该账号已注册");
        useCode(target, code);
        return ok(issue(newUser(phone, email), phone != null ? "SMS" : "EMAIL"), "注册成功");
    }

    static Object reset(String key, String target, Http.Req r) {
        Map<String, Object> u = need(find("users", key, target), "该账号未注册");
        useCode(target, code(r));
        u.put("password", need(r.j("newPwd"), "请输入新密码"));
        return ok(true, "密码重置成功");
    }

    static Object bindPhone(Map<String, Object> u, String phone) {
        Map<String, Object> other = find("users", "mobile", need(phone, "请输入手机号"));
        if (other != null && other != u) throw fail("500", "该手机号已绑定其他账号");
        u.put("mobile", phone);
        return ok(true, "绑定成功");
    }

    /** The WeChat user behind an authorization code: the stand-in takes the code as the openid. */
    static String openid(Http.Req r) {
        String state = r.j("state");
        if (state != null && !state.isEmpty() && !codes.containsKey("state:" + state)) throw fail("500", "授权已失效，请重试");
        return "wx-" + need(r.j("code"), "微信授权失败");
    }

    static Object bindWechat(Map<String, Object> u, Http.Req r) {
        String openid = openid(r);
        Map<String, Object> other = find("users", "openid", openid);
        if (other != null && other != u) throw fail("500", "该微信已绑定其他账号");
        u.put("openid", openid);
        u.put("wechatName", "微信用户" + openid.substring(Math.max(3, openid.length() - 4)));
        return ok(issue(u, "SOCIAL"), "绑定成功");
    }

    /** The user as UserModel2. */
    static Map<String, Object> profile(Map<String, Object> u, String auth) {
        Map<String, Object> city = null, province = null;
        for (Map<String, Object> p : t("areas")) {
            for (Map<String, Object> c : L(p, "child")) if (Objects.equals(s(c, "id"), s(u, "areaId"))) { city = c; province = p; }
        }
        List<Object> social = new ArrayList<>();
        if (u.get("openid") != null)
            social.add(m("openid", s(u, "openid"), "socialName", s(u, "wechatName"), "socialAccount", s(u, "wechatName"), "type", 34, "avatar", ""));
        String token = auth == null ? null : auth.replaceFirst("(?i)^bearer\\s+", "");
        return m("clientId", "YOUR_CLIENT_ID", "ssoId", s(u, "ssoId"), "username", s(u, "username"), "loginType", s(u, "loginType"),
                "openid", s(u, "openid"), "unionId", s(u, "openid"), "posts", List.of(),
                "enrollInfo", pick(u, "enrollAdminClass", "enrollCollege", "enrollIndustryInfo", "enrollMajor", "enrollPositionName", "enrollSchool"),
                "learningInfo", m("xwUserId", s(u, "xwUserId")),
                "roleInfo", m("roleType", s(u, "roleType"), "roles", List.of(m("code", s(u, "roleType"), "id", "r-" + s(u, "roleType"), "name", "学生"))),
                "socialUsers", social, "teachingInfo", m("teachingSsoId", s(u, "ssoId"), "teachingStuId", s(u, "xwUserId")),
                "userDetail", m("avatar", s(u, "avatar"), "birthday", s(u, "birthday"), "email", s(u, "email"), "gender", s(u, "gender"),
                        "idType", s(u, "idType"), "mobile", s(u, "mobile"), "nickName", s(u, "nickName"), "profile", s(u, "profile"),
                        "trueName", s(u, "trueName"), "userNumber", s(u, "userNumber", s(u, "xwUserId")), "userType", i(u, "userType"),
                        "area", city, "twoArea", m("province", province, "city", city)),
                "loginModel", token == null ? null : m("access_token", token, "refresh_token", "", "client_id", "YOUR_CLIENT_ID", "scope", "all"));
    }

    static Map<String, Object> push(String sso) {
        Map<String, Object> p = find("push", "createBy", need(sso, "缺少用户"));
        return p != null ? p : insert("push", m("createBy", sso, "isPush", "1", "isAcceptForumPush", "1", "isAcceptHomeworkPush", "1", "isAcceptQuestionairePush", "1"));
    }

    static Map<String, Object> setting(String sso, int type) {
        for (Map<String, Object> s : where("settings", "loginId", sso)) if (i(s, "type") == type) return s;
        Map<String, Object> s = insert("settings", m("loginId", sso, "type", type, "createDateTime", now()));
        for (String k : List.of("chapterDue", "courseDue", "courseNotic", "homeworkDue", "homeworkNew", "homeworkReject", "liveClass",
                "newPost", "questionnaireDue", "questionnaireNew", "reply", "selfTestDue", "selfTestNew")) s.put(k, 1);
        return s;
    }

    static Map<String, Object> agreement(String type) {
        Map<String, Object> all = map(db.get("agreements"));
        return map(need(all.getOrDefault(type, all.get(type.contains("priv") ? "privacy" : "agreement")), "协议不存在"));
    }

    static Raw page(Map<String, Object> a) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + s(a, "title") + "</title></head><body><h3>"
                + s(a, "title") + "</h3>" + s(a, "content") + "</body></html>";
        return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Raw avatar(String id) throws Exception {
        Map<String, Object> u = find("users", "ssoId", id);
        String url = u == null ? null : s(u, "avatar");
        if (url != null && url.contains("/file/download/")) {
            byte[] b = blobs.get(url.replaceAll(".*/file/download/([^/]+).*", "$1"));
            if (b != null) return new Raw(200, "image/png", b);
        }
        return picture(id, 96, 96, null);
    }

    /** A plain picture in a colour of its own name; with a gap drawn at {x, y} for the puzzle. */
    static Raw picture(String name, int w, int h, int[] gap) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
        g.fillRect(0, 0, w, h);
        if (gap != null) {
            g.setColor(new Color(40, 40, 40));
            g.fillRect(gap[0], gap[1], 45, 45);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Raw(200, "image/png", out.toByteArray());
    }
}
