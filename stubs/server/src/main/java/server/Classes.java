// Backend stand-in for live classes (learning-service activityEnroll / liveTips) and the offline
// classroom service (xinwei-mix-tech): class sessions, joining by code, the classroom event
// history, barrage, question cards, courseware state, class reports, and the MQTT config that
// names the broker started beside this server.
package server;

import static server.Http.Wrapper.*;
import static server.Http.on;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.*;
import server.Http.Req;

final class Classes extends Store {
    static void routes() {
        // live classes
        on("GET", "/learning-service/learning/activityEnroll/hotLiveClass", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cl : lives()) out.add(liveCard(cl));
            return out;
        });
        on("POST", "/learning-service/learning/activityEnroll/homePageFindLiveClassPage", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cl : lives()) if (has(s(cl, "name"), r.j("className"))) out.add(liveCard(cl));
            return page(out, Math.max(1, i(r.jo(), "pageNum")), i(r.jo(), "pageSize") > 0 ? i(r.jo(), "pageSize") : 10);
        });
        on("GET", "/learning-service/learning/activityEnroll/getCourseInfoByClassId", MIX, r -> {
            Map<String, Object> cl = get("classes", r.f("classId")), c = get("courses", s(cl, "courseId")), u = r.userOpt();
            return m("id", s(cl, "id"), "teachingClassId", s(cl, "id"), "name", s(c, "name"), "className", s(cl, "name"), "subTitle", s(c, "subTitle"),
                    "code", s(cl, "learningCode"), "learningCode", s(cl, "learningCode"), "coverImgLink", s(c, "imgUrl"), "introduce", s(c, "introduce"),
                    "cost", i(c, "cost"), "primeCost", i(c, "primeCost"), "channelId", s(cl, "channelId"), "channelPwd", s(cl, "channelPwd"),
                    "courseStartDate", s(cl, "startDate"), "courseEndDate", s(cl, "endDate"), "semester", s(cl, "semester"), "teacherName", s(cl, "teacherNames"),
                    "classSectionNum", L(cl, "lessons").size(), "liveCount", String.valueOf(L(cl, "lessons").size()), "classStatus", String.valueOf(classStatus(cl)),
                    "liveStreamLessonStatus", classStatus(cl) == 1, "isLearned", u != null && Courses.enrolled(u, s(cl, "id")),
                    "userCount", String.valueOf(where("enrolments", "teachingClassId", s(cl, "id")).size()), "basicStudyNum", "0",
                    "optionalFlag", i(c, "cost") > 0 ? 1 : 0, "teachingMode", 3, "promotionVideoLink", null,
                    "teachingClassTeacherVoList", List.of(m("teacherName", s(cl, "teacherNames"), "teacherTag", s(cl, "teacherLabel"),
                            "teacherIntroduce", s(cl, "teacherIntroduce"), "teacherId", "u2001", "teacherAccount", "teacher")));
        });
        on("POST", "/learning-service/learning/activityEnroll/getPageLiveStreamCatalogue", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ls : L(get("classes", r.j("teachingClassId")), "lessons"))
                out.add(m("id", s(ls, "id"), "name", s(ls, "name"), "introduce", s(ls, "name"), "orderNum", out.size() + 1,
                        "startDate", date(ls), "timeQuantum", s(ls, "startTime") + "-" + s(ls, "endTime")));
            return page(out, Math.max(1, i(r.jo(), "pageNo")), i(r.jo(), "pageSize") > 0 ? i(r.jo(), "pageSize") : 20);
        });
        on("POST", "/learning-service/learning/activityEnroll/getPageLiveStreamLesson", MIX, r -> {
            Map<String, Object> cl = get("classes", r.j("teachingClassId"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ls : L(cl, "lessons"))
                out.add(m("id", s(ls, "id"), "name", s(ls, "name"), "startDate", date(ls), "week", s(ls, "week"), "orderNum", out.size() + 1,
                        "timeQuantum", s(ls, "startTime") + "-" + s(ls, "endTime"), "channelId", s(cl, "channelId"), "channelPwd", s(cl, "channelPwd"),
                        "houseType", "1", "linkMacType", 0, "startLiveTemplate", "1", "createTime", s(cl, "startDate"), "lessonStatus", 2 - lessonStatus(ls))); // LivePlanModel: 0 over, 1 live, 2 not started
            return page(out, Math.max(1, i(r.jo(), "pageNum")), i(r.jo(), "pageSize") > 0 ? i(r.jo(), "pageSize") : 20);
        });
        on("POST", "/learning-service/student/class/studentRegistration", MIX, r -> {
            Map<String, Object> u = r.user(), cl = get("classes", r.j("teachingClassId"));
            if (i(get("courses", s(cl, "courseId")), "cost") > 0) throw fail("500", "该直播课需要购买");
            Courses.enrol(u, s(cl, "id"));
            return ok(true, "报名成功");
        });
        on("POST", "/learning-service/learning/class/whetherRegistration", MIX, r -> {
            Map<String, Object> u = find("users", "xwUserId", r.j("userId"));
            if (u == null) u = r.userOpt();
            return u != null && Courses.enrolled(u, s(get("classes", r.j("classId")), "id"));
        });
        on("GET", "/learning-service/learning/class/liveTips", MIX, r -> {
            Map<String, Object> u = find("users", "xwUserId", r.f("userId"));
            List<Object> out = new ArrayList<>();
            if (u != null) for (Map<String, Object> cl : lives())
                if (Courses.enrolled(u, s(cl, "id"))) for (Map<String, Object> ls : L(cl, "lessons"))
                    if (lessonStatus(ls) == 1) out.add(m("classId", s(cl, "id"), "className", s(cl, "name"), "liveLesson", m("id", s(ls, "id"),
                            "name", s(ls, "name"), "classId", s(cl, "id"), "className", s(cl, "name"), "channelId", s(cl, "channelId"),
                            "channelPwd", s(cl, "channelPwd"), "startDate", date(ls), "startTime", s(ls, "startTime"), "endTime", s(ls, "endTime"),
                            "dayOfWeek", s(ls, "week"), "lessonStatus", "1", "houseType", "1", "linkMacType", "0", "orderNum", 1,
                            "timeQuantum", s(ls, "startTime") + "-" + s(ls, "endTime"))));
            return out;
        });
        on("POST", "/learning-service/student/class/studentLiveTips", MIX, r -> {
            Map<String, Object> u = r.user(), cl = get("classes", r.j("classId"));
            String key = "watched:" + s(cl, "id");
            u.put(key, i(u, key) + i(r.jo(), "duration"));
            return true;
        });

        // offline classroom
        on("GET", "/xinwei-mix-tech/offlineClass/studentClass", MIX, r -> {
            String me = r.uid();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> oc : t("offlineClasses"))
                if (strings(oc, "students").contains(me))
                    out.add(m("id", s(oc, "classId"), "offlineCourseId", s(oc, "id"), "offlineCourseName", s(oc, "name"), "offlineClassName", s(oc, "className"),
                            "semesterName", s(oc, "semesterName"), "courseCoverUrl", "/img/" + s(oc, "id") + ".png", "learningCode", s(oc, "courseCode"),
                            "teachModeFlag", "2", "validFlag", "1", "delFlag", 0, "createBy", s(oc, "teacher"), "createUserName", "李老师"));
            return page(out, r.i("pageNum", 1), r.i("pageSize", 1000));
        });
        on("GET", "/xinwei-mix-tech/statistic/offlineClass/list", MIX, r -> {
            Map<String, Object> u = r.user(), tc = find("classes", "id", r.f("classId"));
            // a teacher asks by teaching class: the offline classes of its course code, maybe none
            List<Map<String, Object>> ocs = tc != null ? where("offlineClasses", "courseCode", s(tc, "learningCode"))
                    : List.of(need(find("offlineClasses", "classId", r.f("classId")), "班级不存在"));
            String arr = r.f("isArr");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> oc : ocs) for (Map<String, Object> ci : L(oc, "instances")) {
                Map<String, Object> a = attendance(s(u, "ssoId"), s(ci, "id"));
                if (arr != null && !arr.isEmpty() && Integer.parseInt(arr) != (a == null ? 0 : 1)) continue;
                out.add(report(oc, ci, u, false));
            }
            return page(out, r.i("pageNum", 1), r.i("pageSize", 10));
        });
        on("GET", "/xinwei-mix-tech/statistic/courseInstance", MIX, r -> {
            Map<String, Object> ci = instance(r.f("courseInstanceId"));
            return report(classOf(ci), ci, r.user(), true);
        });
        on("GET", "/xinwei-mix-tech/statistic/getCourseWareById", MIX, r -> {
            Map<String, Object> u = r.user(), ci = instance(r.f("courseInstanceId"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> cw : L(ci, "courseWares"))
                if (has(s(cw, "id"), r.f("courseWareId"))) for (String pic : strings(cw, "pics")) out.add(pic(cw, pic, learned(u, s(ci, "id"), pic)));
            return page(out, r.i("pageNum", 1), r.i("pageSize", 1000));
        });
        on("GET", "/xinwei-mix-tech/student/doing", MIX, r -> {
            String me = r.uid();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> oc : t("offlineClasses"))
                if (strings(oc, "students").contains(me)) for (Map<String, Object> ci : L(oc, "instances"))
                    if ("doing".equals(s(ci, "status"))) out.add(m("name", s(ci, "title"), "code", s(ci, "code"), "courseInstanceId", s(ci, "id"),
                            "isArrive", attendance(me, s(ci, "id")) != null));
            return out;
        });
        on("GET", "/xinwei-mix-tech/student/getStatusByCode", MIX, r -> {
            Map<String, Object> ci = byCode(r.f("offlineCourseCode"));
            Map<String, Object> a = attendance(r.uid(), s(ci, "id"));
            return a != null && a.get("leaveTime") == null ? s(ci, "id") : "";
        });
        on("GET", "/xinwei-mix-tech/student/confirm", MIX, r -> {
            r.user();
            Map<String, Object> ci = byCode(r.f("offlineCourseCode")), oc = classOf(ci);
            return m("title", s(ci, "title"), "courseName", s(oc, "name"), "className", s(oc, "className"), "teacherName", "李老师",
                    "openTime", s(ci, "startTime"), "ssoId", s(oc, "teacher"));
        });
        on("GET", "/xinwei-mix-tech/student/", MIX, r -> {
            Map<String, Object> u = r.user(), ci = byCode(r.f("offlineCourseCode")), oc = classOf(ci);
            if (!strings(oc, "students").contains(s(u, "ssoId"))) strings(oc, "students").add(s(u, "ssoId"));
            Map<String, Object> a = attendance(s(u, "ssoId"), s(ci, "id"));
            if (a == null) insert("attendance", m("ssoId", s(u, "ssoId"), "courseInstanceId", s(ci, "id"), "arriveTime", now()));
            else a.remove("leaveTime");
            return ok(s(ci, "id"), "已进入课堂");
        });
        on("POST", "/xinwei-mix-tech/student/leave", MIX, r -> {
            Map<String, Object> a = need(attendance(r.uid(), r.f("courseInstanceId")), "未进入该课堂");
            a.put("leaveTime", now());
            return ok(true, "已离开课堂");
        });
        on("GET", "/xinwei-mix-tech/student/getStudentIsArriveClass", MIX, r -> {
            String me = r.uid();
            for (Map<String, Object> a : where("attendance", "ssoId", me))
                if (a.get("leaveTime") == null && "doing".equals(s(instance(s(a, "courseInstanceId")), "status"))) return true;
            return false;
        });
        on("GET", "/xinwei-mix-tech/config/mqtt", MIX, r -> {
            r.user();
            String url = "tcp://127.0.0.1:" + Main.mqttPort;
            return m("url", url, "appUrl", url, "userName", "student", "password", "", "topic", "mix/", "authType", "none");
        });
        on("GET", "/xinwei-mix-tech/config/courseInstanceCodeUrl", MIX, r -> {
            r.user();
            return HOST + "/img/class-code.png";
        });
        on("GET", "/xinwei-mix-tech/history/type", MIX, r -> {
            r.user();
            Map<String, Object> ci = instance(r.f("courseInstanceId"));
            Set<String> types = new HashSet<>(Arrays.asList(r.f("types", "").split(",")));
            types.remove("");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ev : where("classEvents", "courseInstanceId", s(ci, "id")))
                if (types.isEmpty() || types.contains(s(ev, "type"))) out.add(event(ev));
            return page(out, r.i("pageNum", 1), r.i("pageSize", 20));
        });
        on("GET", "/xinwei-mix-tech/courseInstance/getCourseWareState", MIX, r -> {
            Map<String, Object> u = r.user(), ci = instance(r.f("courseInstanceId"));
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map<String, Object> cw : L(ci, "courseWares"))
                if (has(s(cw, "id"), r.f("courseWareId"))) for (String pic : strings(cw, "pics")) out.put(pic, learned(u, s(ci, "id"), pic));
            return out;
        });
        on("POST", "/xinwei-mix-tech/courseWare/pic/learnInfo", MIX, r -> {
            Map<String, Object> u = r.user(), ci = instance(r.f("courseInstanceId"));
            map(u.computeIfAbsent("learned:" + s(ci, "id"), k -> new LinkedHashMap<>())).put(r.f("courseWarePicId", ""), r.i("learnStatus", 0));
            return true;
        });
        on("PUT", "/xinwei-mix-tech/barrage", MIX, r -> {
            Map<String, Object> u = r.user(), ci = instance(r.f("courseInstanceId"));
            if (!"doing".equals(s(ci, "status"))) throw fail("500", "课堂已结束");
            String text = need(r.f("message"), "请输入弹幕内容");
            publish(insert("classEvents", m("courseInstanceId", s(ci, "id"), "type", 3, "description", "弹幕", "createUserId", s(u, "ssoId"),
                    "createUserName", s(u, "nickName"), "msg", m("content", text, "createUserName", s(u, "nickName"), "createUserId", s(u, "ssoId"),
                            "courseInstanceId", s(ci, "id"), "barrageSwitch", 1, "barrageScroll", 1))));
            return ok(true, "发送成功");
        });
        on("POST", "/xinwei-mix-tech/questionCard/answer", MIX, r -> {
            Map<String, Object> u = r.user(), ev = card(r.j("courseInstanceId"), r.j("questionCardId"));
            Map<String, Object> answers = map(ev.computeIfAbsent("answers", k -> new LinkedHashMap<>()));
            if (answers.containsKey(s(u, "ssoId"))) throw fail("500", "已经作答过了");
            answers.put(s(u, "ssoId"), r.jo().get("ans"));
            publish(insert("classEvents", m("courseInstanceId", s(ev, "courseInstanceId"), "type", 9, "description", "学生作答",
                    "createUserId", s(u, "ssoId"), "createUserName", s(u, "nickName"), "msg", m("id", r.j("questionCardId"), "createUserName", s(u, "nickName")))));
            return ok(true, "提交成功");
        });
        on("GET", "/xinwei-mix-tech/questionCard/getAnswerByStudent", MIX, r -> {
            Map<String, Object> u = r.user(), ev = card(r.f("courseInstanceId"), r.f("questionCardId"));
            Object ans = ev.get("answers") == null ? null : map(ev.get("answers")).get(s(u, "ssoId"));
            return m("status", ans == null ? "0" : "1", "ans", ans);
        });
    }

    static List<Map<String, Object>> lives() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> cl : t("classes")) if (i(cl, "flagClassTypeCode") >= 3) out.add(cl);
        return out;
    }

    /** A lesson's date; "daily" lessons happen every day. */
    static String date(Map<String, Object> ls) { return "daily".equals(s(ls, "startDate")) ? LocalDate.now().toString() : s(ls, "startDate"); }

    /** 0 not started, 1 live now, 2 over. */
    static int lessonStatus(Map<String, Object> ls) {
        String now = LocalDateTime.now().toString().replace('T', ' ');
        String from = date(ls) + " " + s(ls, "startTime"), to = date(ls) + " " + s(ls, "endTime");
        return now.compareTo(from) < 0 ? 0 : now.compareTo(to + ":59") <= 0 ? 1 : 2;
    }

    static int classStatus(Map<String, Object> cl) {
        int best = 2;
        for (Map<String, Object> ls : L(cl, "lessons")) best = Math.min(best, lessonStatus(ls) == 1 ? -1 : lessonStatus(ls));
        return best == -1 ? 1 : best == 0 ? 0 : 2;
    }

    static Map<String, Object> liveCard(Map<String, Object> cl) {
        Map<String, Object> c = get("courses", s(cl, "courseId")), next = null;
        for (Map<String, Object> ls : L(cl, "lessons")) if (next == null && lessonStatus(ls) < 2) next = ls;
        return m("id", s(cl, "id"), "name", s(c, "name"), "coverImgLink", s(c, "imgUrl"), "channelId", s(cl, "channelId"), "channelPwd", s(cl, "channelPwd"),
                "classStatus", classStatus(cl), "courseStartDate", s(cl, "startDate"), "courseEndDate", s(cl, "endDate"),
                "courseStartTime", next == null ? null : date(next) + " " + s(next, "startTime"), "lessonId", next == null ? null : s(next, "id"),
                "inDate", next == null ? null : date(next), "flagClassTypeName", s(cl, "flagClassTypeName"), "teacherName", s(cl, "teacherNames"),
                "teacherLabel", s(cl, "teacherLabel"), "teacherId", "u2001");
    }

    static Map<String, Object> instance(String id) {
        for (Map<String, Object> oc : t("offlineClasses")) for (Map<String, Object> ci : L(oc, "instances")) if (Objects.equals(s(ci, "id"), id)) return ci;
        throw fail("500", "课堂不存在");
    }

    static Map<String, Object> byCode(String code) {
        for (Map<String, Object> oc : t("offlineClasses"))
            for (Map<String, Object> ci : L(oc, "instances")) if (Objects.equals(s(ci, "code"), code)) {
                if (!"doing".equals(s(ci, "status"))) throw fail("500", "该课堂未在上课");
                return ci;
            }
        throw fail("500", "课堂码错误");
    }

    static Map<String, Object> classOf(Map<String, Object> ci) {
        for (Map<String, Object> oc : t("offlineClasses")) if (L(oc, "instances").contains(ci)) return oc;
        return null;
    }

    static Map<String, Object> attendance(String sso, String instanceId) {
        for (Map<String, Object> a : where("attendance", "ssoId", sso)) if (Objects.equals(s(a, "courseInstanceId"), instanceId)) return a;
        return null;
    }

    static int learned(Map<String, Object> u, String instanceId, String pic) {
        Object m = u.get("learned:" + instanceId);
        return m == null ? 0 : i(map(m), pic);
    }

    static Map<String, Object> pic(Map<String, Object> cw, String pic, int status) {
        int sort = strings(cw, "pics").indexOf(pic) + 1;
        return m("id", pic, "courseWareId", s(cw, "id"), "courseWareName", s(cw, "courseWareName"), "picSort", sort - 1, "picUrl", "/img/" + pic + ".png",
                "picThumbnailUrl", "/img/" + pic + ".png", "picStatus", status, "valid", 1, "count", 1, "num", sort, "validCount", 1, "invalidCount", 0, "delFlag", 0);
    }

    /** One session of an offline class as OfflineClassModel / ClassReportModel, for this student. */
    static Map<String, Object> report(Map<String, Object> oc, Map<String, Object> ci, Map<String, Object> u, boolean wares) {
        Map<String, Object> a = attendance(s(u, "ssoId"), s(ci, "id"));
        int arrived = 0, barrage = 0, questions = 0;
        for (String sso : strings(oc, "students")) if (attendance(sso, s(ci, "id")) != null) arrived++;
        for (Map<String, Object> ev : where("classEvents", "courseInstanceId", s(ci, "id"))) {
            if (i(ev, "type") == 3) barrage++;
            if (i(ev, "type") == 5) questions++;
        }
        int total = strings(oc, "students").size();
        List<Object> cws = new ArrayList<>();
        for (Map<String, Object> cw : L(ci, "courseWares")) {
            Map<String, Object> v = pic(cw, strings(cw, "pics").isEmpty() ? "" : strings(cw, "pics").get(0), 0);
            v.putAll(m("id", s(cw, "id"), "count", strings(cw, "pics").size(), "coverUrl", "/img/" + s(cw, "id") + ".png",
                    "coverThumbnailUrl", "/img/" + s(cw, "id") + ".png", "createDateTime", s(ci, "startTime")));
            cws.add(v);
        }
        return m("id", s(ci, "id"), "courseInstanceId", s(ci, "id"), "classId", s(oc, "classId"), "offlineClassName", s(oc, "className"),
                "offlineCourseTitle", s(ci, "title"), "index", L(oc, "instances").indexOf(ci) + 1, "week", s(ci, "week"),
                "courseStartTime", s(ci, "startTime"), "courseClosedTime", s(ci, "closedTime"), "courseArriveTime", a == null ? null : s(a, "arriveTime"),
                "courseLeaveTime", a == null ? null : s(a, "leaveTime"), "isArrive", a == null ? 0 : 1, "arriveCount", arrived,
                "unArriveCount", total - arrived, "userCount", total, "attendanceCount", arrived, "attendanceRate", total == 0 ? 0 : arrived * 100 / total,
                "barrageCount", barrage, "questionCount", questions, "rollCallCount", 0, "courseWareCount", cws.size(), "courseWares", wares ? cws : null,
                "courseInstanceCount", L(oc, "instances").size(), "beatRate", 0, "userId", s(oc, "teacher"), "userName", s(find("users", "ssoId", s(oc, "teacher")), "trueName"), // the class's teacher
                "userType", m("code", "3", "type", "学生"), "courseType", m("code", "1", "type", "线下课"));
    }

    static Map<String, Object> card(String instanceId, String cardId) {
        for (Map<String, Object> ev : where("classEvents", "courseInstanceId", instance(instanceId).get("id")))
            if (i(ev, "type") == 5 && Objects.equals(s(map(ev.get("msg")), "id"), cardId)) return ev;
        throw fail("500", "答题卡不存在");
    }

    /** A classroom event as HaveClassModel, as it is sent on topic mix/{courseInstanceId}. */
    static Map<String, Object> event(Map<String, Object> ev) {
        ev.putIfAbsent("createTime", now());
        Map<String, Object> msg = new LinkedHashMap<>(map(ev.get("msg")));
        return m("id", s(ev, "id"), "topic", "mix/" + s(ev, "courseInstanceId"), "qos", 0, "clearSession", false, "delayTime", 0,
                "createTime", s(ev, "createTime"), "createUserId", s(ev, "createUserId"), "createUserName", s(ev, "createUserName"), "limit", i(msg, "limit"),
                "learnStatus", 0, "terminal_uid", "backend", "payload", m("courseInstanceId", s(ev, "courseInstanceId"), "msg", msg,
                        "type", m("code", i(ev, "type"), "description", s(ev, "description"))));
    }

    static void publish(Map<String, Object> ev) {
        Main.publish("mix/" + s(ev, "courseInstanceId"), Http.GSON.toJson(event(ev)));
    }
}
