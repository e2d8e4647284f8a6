// Backend stand-in for the course services (the old home/course forms, learning-service course
// pages, ratings, the course-selection cart, my study list, personal centre and messages).
package server;

import static server.Http.Wrapper.*;
import static server.Http.on;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Courses extends Store {
    static final int PAGE = 10;

    static void routes() {
        on("POST", "/m/homeMobileService/homeIndexData", RESULT, r -> {
            List<Object> templates = new ArrayList<>();
            List<Object> carousel = new ArrayList<>();
            for (Map<String, Object> b : t("banners")) carousel.add(pick(b, "id", "imgUrl", "isBlank", "imgLink"));
            templates.add(m("index", 0, "type", "carousel", "data", m("carouselList", carousel, "courseRecommendList", List.of(), "wechatAccountList", List.of(), "showCount", 0, "showMore", false, "showType", "carousel")));
            for (Map<String, Object> g : t("recommends")) {
                List<Object> list = new ArrayList<>();
                for (String id : strings(g, "courses")) list.add(card(get("courses", id)));
                templates.add(m("index", templates.size(), "type", "courseRecommend", "data", m("id", s(g, "id"), "title", s(g, "title"),
                        "showCount", list.size(), "showMore", list.size() > 2, "showType", "list", "courseRecommendList", list, "wechatAccountList", List.of())));
            }
            return m("isFocus", false, "templateList", templates);
        });
        on("POST", "/m/homeMobileService/projectMajor", RESULT, r -> m("projectId", "", "majorId", "", "projectList", t("projects")));
        on("POST", "/m/homeMobileService/courseList", RESULT, r -> courses(r, null));
        on("POST", "/m/homeMobileService/searchCourseList", RESULT, r -> courses(r, r.f("key", "")));
        on("POST", "/m/homeMobileService/getRecommendCourseAllData", RAW, r -> {
            Map<String, Object> g = get("recommends", r.f("classHotId"));
            List<Object> list = new ArrayList<>();
            for (String id : strings(g, "courses")) list.add(card(get("courses", id)));
            int p = r.i("pageIndex", 0);
            return m("id", s(g, "id"), "name", s(g, "title"), "pageIndex", p, "pageSize", PAGE, "success", true, "totalCount", list.size(),
                    "courseList", list.subList(Math.min(p * PAGE, list.size()), Math.min(p * PAGE + PAGE, list.size())));
        });
        on("GET", "/learning/courseDetailForMobile", RAW, r -> detail(get("courses", r.f("courseId")), r.userOpt()));
        on("POST", "/templatePage/courseGroupTeacherDetail", RESULT, r -> {
            Map<String, Object> u = r.userOpt();
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> c : where("classes", "courseId", r.f("courseId"))) {
                if (!has(s(c, "schoolId"), r.f("schoolId")) || !has(s(c, "collegeId"), r.f("collegeId"))) continue;
                Map<String, Object> wait = u == null ? null : Orders.waiting(s(u, "ssoId"), s(c, "id"));
                Map<String, Object> row = pick(c, "teachingClassId=id", "teachingClassName=name", "teacherNames", "schoolId", "schoolName",
                        "collegeId", "collegeName", "majorId", "majorName", "openFlag");
                row.putAll(m("isPay", String.valueOf(u != null && enrolled(u, s(c, "id"))), "isCart", String.valueOf(u != null && inCart(u, s(c, "id"))),
                        "isAuth", true, "shopOrderId", wait == null ? null : s(wait, "shopOrderId"), "merchantOrderId", wait == null ? null : s(wait, "merchantOrderId")));
                list.add(row);
            }
            return m("pageIndex", 0, "pageSize", list.size(), "totalCount", list.size(), "teachingClassList", list);
        });
        on("GET", "/learning-service/learning/class/infoAndRecord/{}", MIX, r -> {
            Map<String, Object> c = get("courses", r.p(0));
            List<Object> chapters = new ArrayList<>();
            for (Map<String, Object> ch : L(c, "chapters")) {
                List<Object> sections = new ArrayList<>();
                for (Map<String, Object> sec : L(ch, "sections")) {
                    Map<String, Object> v = null;
                    for (Map<String, Object> it : L(sec, "items")) if ("jz".equals(s(it, "wareType")) && v == null) v = it;
                    sections.add(m("code", s(sec, "id"), "name", s(sec, "title"), "tasteFlag", v != null && b(v, "taste") ? "1" : "0",
                            "tasteTime", v == null ? "0" : s(v, "tasteTime", "0"), "vid", v == null ? null : s(v, "id"), "videoUrl", v == null ? null : s(v, "videoUrl")));
                }
                chapters.add(m("chapter", m("code", s(ch, "id"), "name", s(ch, "title"), "tasteFlag", 0, "tasteTime", 0), "sectionList", sections));
            }
            return m("profile", s(c, "introduce"), "chapters", chapters);
        });
        on("GET", "/learning-service/learning/teachingCourseClass/teachingWebCourseInfo/{}", MIX, r -> {
            Map<String, Object> cl = get("classes", r.p(0)), c = get("courses", s(cl, "courseId"));
            Map<String, Integer> n = new HashMap<>();
            for (Map<String, Object> it : Learning.items(c)) n.merge(s(it, "wareType"), 1, Integer::sum);
            return m("id", s(cl, "id"), "courseId", s(c, "id"), "courseCode", s(cl, "learningCode"), "courseName", s(c, "name"),
                    "courseSemester", s(cl, "semester"), "videoCount", n.getOrDefault("jz", 0), "homeworkCount", n.getOrDefault("tk", 0),
                    "testSelfCount", n.getOrDefault("st", 0), "questionaireCount", n.getOrDefault("tp", 0), "docCount", n.getOrDefault("doc", 0),
                    "textCount", n.getOrDefault("text", 0), "linkCount", n.getOrDefault("link", 0), "dataCount", n.getOrDefault("cms", 0),
                    "noticeCount", 0);
        });
        on("GET", "/learning-service/learning/class/getClassIdByTeachingClassId/{}", MIX, r -> s(get("classes", r.p(0)), "id"));

        // ratings
        on("POST", "/learning-service/learning/course-appraise/findCourseAppraiseList", MIX, r -> {
            Map<String, Object> u = r.userOpt();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> a : where("ratings", "courseId", r.f("fkClassId"))) {
                Map<String, Object> by = find("users", "ssoId", s(a, "ssoId"));
                out.add(m("id", s(a, "id"), "content", s(a, "content"), "score", d(a, "score"), "createDate", s(a, "createDate"),
                        "thumbsUp", strings(a, "thumbs").size(), "curUserThumbsUp", u != null && strings(a, "thumbs").contains(s(u, "ssoId")) ? "1" : "0",
                        "nickName", s(by, "nickName"), "trueName", s(by, "trueName"), "headImgUrl", "/avatar/" + s(a, "ssoId"),
                        "evaluationNumber", where("ratings", "ssoId", s(a, "ssoId")).size()));
            }
            int p = r.i("page", 0), rows = r.i("rows", 15);
            return out.subList(Math.min(p * rows, out.size()), Math.min((p + 1) * rows, out.size()));
        });
        on("POST", "/learning-service/learning/course-appraise/findCompositeScore", MIX, r -> {
            List<Map<String, Object>> all = where("ratings", "courseId", r.f("fkClassId"));
            double sum = 0;
            for (Map<String, Object> a : all) sum += d(a, "score");
            return m("compositeScore", all.isEmpty() ? "0" : String.format("%.1f", sum / all.size()), "total", all.size());
        });
        on("POST", "/learning-service/learning/course-appraise/saveCourseAppraise", MIX, r -> {
            Map<String, Object> u = r.user();
            get("courses", r.f("fkClassId"));
            insert("ratings", m("courseId", r.f("fkClassId"), "ssoId", s(u, "ssoId"), "content", need(r.f("content"), "请输入评价内容"),
                    "score", Double.parseDouble(r.f("score", "5")), "createDate", now(), "thumbs", new ArrayList<>()));
            return ok(true, "评价成功");
        });
        on("POST", "/learning-service/learning/course-appraise-thumbs/saveCourseAppraise", MIX, r -> thumb(r, true));
        on("POST", "/learning-service/learning/course-appraise-thumbs/deleteCourseAppraise", MIX, r -> thumb(r, false));

        // enrolling and the course-selection cart
        on("POST", "/userPage/fastOrderCourse/{}", RESULT, r -> {
            Map<String, Object> u = r.user(), cl = get("classes", r.p(0));
            if (i(get("courses", s(cl, "courseId")), "cost") > 0) throw fail("500", "该课程需要购买后学习");
            enrol(u, s(cl, "id"));
            return ok(null, "选课成功");
        });
        on("POST", "/userPage/courseAddCard", RESULT, r -> {
            Map<String, Object> u = r.user();
            String tc = s(get("classes", r.f("teachingClassId")), "id");
            if (enrolled(u, tc)) throw fail("500", "您已选过该课程");
            if (inCart(u, tc)) throw fail("500", "该课程已在选课单中");
            strings(u, "cart").add(tc);
            return ok(null, null);
        });
        on("POST", "/learning/cartForMobile", RAW, r -> {
            Map<String, Object> u = r.user();
            Map<String, Map<String, Object>> sites = new LinkedHashMap<>();
            for (String tc : strings(u, "cart")) {
                Map<String, Object> row = cartRow(tc);
                sites.computeIfAbsent(s(row, "siteId"), k -> m("id", k, "name", s(row, "siteName"), "courseList", new ArrayList<>()));
                L(sites.get(s(row, "siteId")), "courseList").add(row);
            }
            return m("success", true, "siteList", new ArrayList<>(sites.values()));
        });
        on("POST", "/workspace/student/removeCardCourse", RESULT, r -> {
            strings(r.user(), "cart").removeAll(ids(r.f("courseList")));
            return ok(null, "删除成功");
        });
        on("POST", "/userPage/toConfirmOrderCourse", RESULT, r -> {
            Map<String, Object> u = r.user();
            List<String> list = ids(r.f("courseList"));
            if (list.isEmpty()) throw fail("500", "请选择课程");
            Map<String, Object> o = insert("cartOrders", m("ssoId", s(u, "ssoId"), "classes", list, "createTime", now()));
            return m("orderId", s(o, "id"));
        });
        on("POST", "/workspace/student/getConfirmOrderDetail", RESULT, r -> {
            Map<String, Object> o = cartOrder(r);
            List<Object> rows = new ArrayList<>();
            for (String tc : strings(o, "classes")) rows.add(cartRow(tc));
            return m("courseList", rows, "needApply", false, "needInvoice", false, "templateOrderNum", rows.size(),
                    "purchaseCourseNote", "免费课程提交后即可学习；收费课程提交后生成待支付订单。");
        });
        on("POST", "/userPage/submitConfirmOrder", RESULT, r -> {
            Map<String, Object> u = r.user(), o = cartOrder(r);
            List<Map<String, Object>> paid = new ArrayList<>();
            for (String tc : strings(o, "classes")) {
                Map<String, Object> c = get("courses", s(get("classes", tc), "courseId"));
                if (i(c, "cost") == 0) enrol(u, tc);
                else paid.add(m("amount", i(c, "cost"), "body", s(c, "name"), "shopId", tc, "shopPic", s(c, "imgUrl"), "shopType", 0,
                        "subject", s(c, "name"), "originalPrice", i(c, "primeCost"), "discountedPrice", i(c, "cost")));
                strings(u, "cart").remove(tc);
            }
            t("cartOrders").remove(o);
            if (!paid.isEmpty()) Orders.create(s(u, "ssoId"), "选课订单", paid);
            return ok(null, paid.isEmpty() ? "选课成功" : "已生成待支付订单");
        });

        // my study
        on("POST", "/userPage/getMyCourseList", RAW, r -> {
            Map<String, Object> u = r.user();
            String finish = r.f("finishType", ""), project = r.f("projectId", "");
            List<Object> list = new ArrayList<>();
            Map<String, Object> projects = new LinkedHashMap<>();
            for (Map<String, Object> e : where("enrolments", "ssoId", s(u, "ssoId"))) {
                Map<String, Object> cl = get("classes", s(e, "teachingClassId")), c = get("courses", s(cl, "courseId"));
                Map<String, Object> pr = find("projects", "id", s(c, "projectId"));
                if (pr != null) projects.put(s(pr, "id"), m("id", s(pr, "id"), "name", s(pr, "name")));
                boolean done = Learning.finished(u, c);
                if (!finish.isEmpty() && done != finish.equals("1") || !project.isEmpty() && !project.equals(s(c, "projectId"))
                        && !has(s(c, "name"), project)) continue;
                list.add(m("id", s(c, "id"), "name", s(c, "name"), "cost", String.valueOf(i(c, "cost")), "hour", s(c, "classHour"),
                        "imageUrl", s(c, "imgUrl"), "imgUrl", s(c, "imgUrl"), "isFinishCourse", done, "hasCertificate", false,
                        "majorName", s(major(c), "name"), "projectName", s(pr, "name"), "semester", s(cl, "semester"),
                        "teachModeCode", s(c, "teachModeCode"), "teachModeName", s(c, "teachModeName"), "teacherNameList", List.of(s(cl, "teacherNames")),
                        "teachingClassId", s(cl, "id"), "teachingClassName", s(cl, "name"), "learningCode", s(cl, "learningCode"),
                        "flagClassTypeCode", i(cl, "flagClassTypeCode"), "flagClassTypeName", s(cl, "flagClassTypeName"), "openFlag", i(cl, "openFlag"),
                        "courseStartDateObj", s(cl, "startDate")));
            }
            int p = r.i("pageIndex", 0);
            return m("success", true, "record", m("courseList", list.subList(Math.min(p * PAGE, list.size()), Math.min(p * PAGE + PAGE, list.size())),
                    "pageIndex", p, "pageSize", PAGE, "totalCount", list.size(), "projectList", new ArrayList<>(projects.values())));
        });
        on("POST", "/m/homeMobileService/homePageData", RAW, r -> {
            Map<String, Object> u = r.userOpt();
            Map<String, Object> login = u == null ? null : m("cartCount", strings(u, "cart").size(), "headerImageUrl", "/avatar/" + s(u, "ssoId"),
                    "personImageUrl", "/avatar/" + s(u, "ssoId"), "location", "", "loginId", s(u, "username"), "nickName", s(u, "nickName", ""),
                    "trueName", s(u, "trueName", ""), "userId", s(u, "xwUserId"), "userType", m("code", s(u, "roleType"), "name", "学生"));
            return m("infoConfig", map(db.get("site")), "isActualName", true, "isInvitationCode", false, "isShowPopupGuide", false,
                    "isStudent", u != null, "lastTimeWait", 60, "loginAuthTag", "", "quickloginAuthTag", "", "registerAuthTag", "",
                    "loginUserModel", login, "nonLoginImg", "/img/nonlogin.png", "statisticsId", "", "statisticsMid", "", "systemTime", System.currentTimeMillis());
        });

        // messages
        on("POST", "/learning-service/messageCenter/getMessageByType", MIX, r -> {
            Set<String> types = new HashSet<>();
            for (Object t : r.ja()) types.add(str(t));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> msg : where("messages", "loginId", s(r.user(), "xwUserId")))
                if (types.isEmpty() || types.contains(s(msg, "type"))) {
                    Map<String, Object> o = new LinkedHashMap<>(msg);
                    o.put("parameter", msg.get("parameter") instanceof String ? msg.get("parameter") : Http.GSON.toJson(msg.get("parameter")));
                    out.add(o);
                }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 15));
        });
        on("GET", "/learning-service/messageCenter/read", MIX, r -> {
            Map<String, Object> msg = get("messages", r.f("messId"));
            if (!Objects.equals(s(msg, "loginId"), s(r.user(), "xwUserId"))) throw fail("500", "消息不存在");
            msg.put("readFlag", 1);
            return true;
        });
        on("GET", "/learning-service/messageCenter/getUnreadCount", MIX, r -> {
            int unread = 0;
            for (Map<String, Object> msg : where("messages", "loginId", s(r.user(), "xwUserId"))) if (i(msg, "readFlag") == 0) unread++;
            return unread;
        });
        on("GET", "/learning/thirdPartyListener_time.action", RAW, r -> m("time", String.valueOf(System.currentTimeMillis()), "date", now()));
    }

    /** A course as the Course the lists parse (money in cents). */
    static Map<String, Object> card(Map<String, Object> c) {
        Map<String, Object> cl = find("classes", "id", s(c, "teachingClassId"));
        return m("id", s(c, "id"), "name", s(c, "name"), "subTitle", s(c, "subTitle"), "imgUrl", s(c, "imgUrl"), "classHour", s(c, "classHour"),
                "price", String.valueOf(i(c, "cost")), "cost", String.valueOf(i(c, "cost")), "teachModeCode", s(c, "teachModeCode"),
                "teachModeName", s(c, "teachModeName"), "teacherNames", s(c, "teacherNames"), "enrollStatus", "1",
                "sellTypeCode", i(c, "cost") > 0 ? "PAY" : "FREE", "isPurchase", i(c, "cost") > 0,
                "courseClassType", cl != null && i(cl, "flagClassTypeCode") >= 3 ? "live" : "course");
    }

    static Object courses(Http.Req r, String key) {
        List<String> projects = List.of(r.f("projectId", "").split(",")), majors = List.of(r.f("majorId", "").split(","));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> c : t("courses")) {
            if (!r.f("projectId", "").isEmpty() && !projects.contains(s(c, "projectId"))) continue;
            if (!r.f("majorId", "").isEmpty() && !majors.contains(s(c, "majorId"))) continue;
            if (key != null && !has(s(c, "name"), key) && !has(s(c, "subTitle"), key) && !has(s(c, "teacherNames"), key)) continue;
            all.add(c);
        }
        int order = r.i("priceOrder", 1);
        if (order == 2) all.sort(Comparator.comparingInt(c -> i(c, "cost")));
        if (order == 3) all.sort(Comparator.comparingInt(c -> -i(c, "cost")));
        int p = r.i("pageIndex", 0);
        List<Object> list = new ArrayList<>();
        for (Map<String, Object> c : all.subList(Math.min(p * PAGE, all.size()), Math.min(p * PAGE + PAGE, all.size()))) list.add(card(c));
        return m("courseList", list, "dataList", list, "pageIndex", p, "pageSize", PAGE, "totalCount", all.size());
    }

    static Map<String, Object> major(Map<String, Object> c) {
        for (Map<String, Object> p : t("projects")) for (Map<String, Object> mj : L(p, "majorList")) if (Objects.equals(s(mj, "id"), s(c, "majorId"))) return mj;
        return null;
    }

    static Object detail(Map<String, Object> c, Map<String, Object> u) {
        Map<String, Object> cl = get("classes", s(c, "teachingClassId")), pr = find("projects", "id", s(c, "projectId"));
        List<Object> lessons = new ArrayList<>();
        for (Map<String, Object> it : Learning.items(c))
            if ("jz".equals(s(it, "wareType"))) lessons.add(m("id", s(it, "id"), "code", s(it, "id"), "name", s(it, "title"), "allowTaste", b(it, "taste"),
                    "tasteTime", s(it, "tasteTime", "0"), "vid", s(it, "id"), "videoUrl", s(it, "videoUrl")));
        Map<String, Map<String, Object>> schools = new LinkedHashMap<>();
        for (Map<String, Object> k : where("classes", "courseId", s(c, "id"))) {
            Map<String, Object> school = schools.computeIfAbsent(s(k, "schoolId"), z -> m("id", z, "name", s(k, "schoolName"), "isSelected", false, "childrenList", new ArrayList<>()));
            List<Map<String, Object>> colleges = L(school, "childrenList");
            if (colleges.stream().noneMatch(x -> Objects.equals(s(x, "id"), s(k, "collegeId"))))
                colleges.add(m("id", s(k, "collegeId"), "name", s(k, "collegeName"), "isSelected", false, "parentName", s(k, "schoolName"),
                        "childrenList", List.of(m("id", s(k, "majorId"), "name", s(k, "majorName")))));
        }
        Map<String, Object> course = m("id", s(c, "id"), "name", s(c, "name"), "subTitle", s(c, "subTitle"), "imgUrl", s(c, "imgUrl"),
                "introduce", s(c, "introduce"), "cost", i(c, "cost"), "primeCost", i(c, "primeCost"), "courseHourType", "1",
                "courseSellType", i(c, "cost") > 0 ? "PAY" : "FREE", "isAllowTaste", !lessons.isEmpty(), "isCertificate", false,
                "isCourseSell", i(c, "cost") > 0, "lessonRecordList", lessons, "majorId", s(c, "majorId"), "majorName", s(major(c), "name"),
                "projectId", s(c, "projectId"), "projectName", s(pr, "name"), "teachModeCode", s(c, "teachModeCode"), "teachModeName", s(c, "teachModeName"),
                "learningCode", s(cl, "learningCode"), "teachingClassId", u != null && enrolled(u, s(cl, "id")) ? s(cl, "id") : "", "teacherList", List.of(s(c, "teacherNames")),
                "flagClassTypeCode", i(cl, "flagClassTypeCode"), "openFlag", i(cl, "openFlag"), "studyNum", where("enrolments", "teachingClassId", s(cl, "id")).size(),
                "classSectionNum", lessons.size(), "courseStartDate", time(s(cl, "startDate")), "courseEndDate", time(s(cl, "endDate")));
        return m("course", course, "currentTime", System.currentTimeMillis(), "peSchoolList", new ArrayList<>(schools.values()),
                "success", true, "message", "", "purchaseCourseNote", "购买后可在“学习”中开始学习");
    }

    static Object thumb(Http.Req r, boolean on) {
        String me = s(r.user(), "ssoId");
        List<String> thumbs = strings(get("ratings", r.f("fkCourseAppraiseId")), "thumbs");
        thumbs.remove(me);
        if (on) thumbs.add(me);
        return true;
    }

    static boolean enrolled(Map<String, Object> u, String tc) {
        for (Map<String, Object> e : where("enrolments", "ssoId", s(u, "ssoId"))) if (Objects.equals(s(e, "teachingClassId"), tc)) return true;
        return false;
    }

    static boolean inCart(Map<String, Object> u, String tc) { return strings(u, "cart").contains(tc); }

    static void enrol(Map<String, Object> u, String tc) {
        if (enrolled(u, tc)) throw fail("500", "您已选过该课程");
        insert("enrolments", m("ssoId", s(u, "ssoId"), "teachingClassId", tc, "time", now()));
    }

    static Map<String, Object> cartRow(String tc) {
        Map<String, Object> cl = get("classes", tc), c = get("courses", s(cl, "courseId"));
        return m("id", tc, "teachingClassid", tc, "name", s(c, "name"), "subTitle", s(c, "subTitle"), "cost", String.valueOf(i(c, "cost")),
                "imageUrl", s(c, "imgUrl"), "imgurl", s(c, "imgUrl"), "collegeName", s(cl, "collegeName"), "majorName", s(cl, "majorName"),
                "schoolName", s(cl, "schoolName"), "siteId", s(cl, "schoolId"), "siteName", s(cl, "schoolName"), "teacherNames", s(cl, "teacherNames"),
                "sellTypeCode", i(c, "cost") > 0 ? "PAY" : "FREE", "isAuth", true, "tips", "");
    }

    static Map<String, Object> cartOrder(Http.Req r) {
        Map<String, Object> o = get("cartOrders", r.f("orderId"));
        if (!Objects.equals(s(o, "ssoId"), r.uid())) throw fail("500", "订单不存在");
        return o;
    }

    /** Ids sent as a (URL-encoded) JSON array or a comma list. */
    static List<String> ids(String s) {
        String v = Objects.toString(s, "");
        while (v.contains("%")) v = URLDecoder.decode(v, StandardCharsets.UTF_8);
        List<String> out = new ArrayList<>();
        Matcher mt = Pattern.compile("\"([^\"]*)\"").matcher(v);
        while (mt.find()) out.add(mt.group(1));
        if (out.isEmpty()) for (String x : v.replaceAll("[\\[\\]]", "").split(",")) if (!x.isBlank()) out.add(x.trim());
        return out;
    }
}
