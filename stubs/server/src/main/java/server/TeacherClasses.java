// Backend stand-in for the teacher's class hubs (network.TeacherApi, teacher-class screens): a teaching
// class's info, rename and period change, its content counts and v2 catalogue, presence reports,
// learning and offline statistics, and the course notes a teacher reads and recommends.
package server;

import static server.Http.Wrapper.*;
import static server.Http.action;
import static server.Http.on;

import java.util.*;

final class TeacherClasses extends Store {
    static void routes() {
        on("GET", "/xinwei-teaching/teachingClass/learningClassId", MIX, r -> s(cls(r.f("id")), "courseId"));
        on("GET", "/xinwei-teaching/teachingClass/{}", MIX, r -> info(cls(r.p(0))));
        on("POST", "/xinwei-teaching/teachingClass/info", MIX, r -> info(cls(r.j("id"))));
        on("POST", "/xinwei-teaching/teachingClass/statistics", MIX, r -> {
            Map<String, Integer> n = counts(course(cls(r.j("teachingClassId"))));
            return m("chapter", n.get("chapter"), "node", n.get("section"), "childNode", n.get("item"), "examinePoint", 0, "video", n.get("jz"),
                    "homework", n.get("tk"), "resource", n.get("cms") + n.get("doc"), "exam", 0);
        });
        on("GET", "/xinwei-teaching/course/itemCount", MIX, r -> {
            Map<String, Integer> n = counts(course(need(find("classes", "learningCode", r.f("courseCode")), "班级不存在")));
            return m("chapterCount", n.get("chapter"), "sectionCount", n.get("section"), "videoCount", n.get("jz"), "homeworkCount", n.get("tk"),
                    "textCount", n.get("text"), "questionnaireCount", n.get("tp"), "selfTestCount", n.get("st"), "smsCount", n.get("cms"),
                    "documentCount", n.get("doc"), "linkCount", n.get("link"));
        });
        on("POST", "/xinwei-teaching/teachingClass/updateName", MIX, r -> {
            cls(r.j("id")).put("name", need(r.j("name"), "请输入班级名称"));
            return ok(true, "修改成功");
        });
        on("POST", "/xinwei-teaching/teachingClass/updateTime", MIX, r -> {
            for (Object o : r.ja()) {
                Map<String, Object> t = map(o), cl = cls(s(t, "classId"));
                String start = need(s(t, "lessonTime"), "请选择开始日期"), end = need(s(t, "endTime"), "请选择结束日期");
                if (start.compareTo(end) > 0) throw fail("500", "结束日期不能早于开始日期");
                cl.putAll(m("startDate", start + " 00:00:00", "endDate", end + " 23:59:59"));
            }
            return ok(true, "修改成功");
        });
        on("POST", "/xinwei-teaching/teachingClass/enter", MIX, r -> presence(r, cls(r.j("teachingClassId"))));
        on("POST", "/xinwei-teaching/teachingClass/stay", MIX, r -> presence(r, cls(r.j("teachingClassId"))));
        on("POST", "/xinwei-teaching/catalogue/list", MIX, r -> {
            Map<String, Object> cl = cls(r.j("teachingClassId"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ch : L(course(cl), "chapters")) {
                List<Object> secs = new ArrayList<>();
                for (Map<String, Object> sec : L(ch, "sections")) {
                    List<Object> its = new ArrayList<>();
                    for (Map<String, Object> it : L(sec, "items"))
                        its.add(m("id", s(it, "id"), "teachingClassId", s(cl, "id"), "title", s(it, "title"), "resourceId", s(it, "id"),
                                "resourceType", "jz".equals(s(it, "wareType")) || "text".equals(s(it, "wareType")) ? 0 : 1,
                                "content", s(it, "note", ""), "launch", s(it, "videoUrl"), "duration", i(it, "totalTime")));
                    secs.add(m("id", s(sec, "id"), "teachingClassId", s(cl, "id"), "title", s(sec, "title"), "children", its));
                }
                out.add(m("id", s(ch, "id"), "teachingClassId", s(cl, "id"), "title", s(ch, "title"), "startDate", s(cl, "startDate"),
                        "endDate", s(cl, "endDate"), "children", secs));
            }
            return out;
        });
        on("GET", "/xinwei-teaching/statistics/overview", MIX, r -> overview(get("courses", need(r.f("courseId"), "缺少课程"))));
        on("GET", "/xinwei-teaching/statistics/offline", MIX, r -> offline(cls(r.f("teachingClassId"))));

        // the course's notes, as the teacher sees them: every public note, or only the recommended ones
        action("getTeacherNoteList", RAW, r -> {
            r.user();
            boolean recommended = r.i("status", 0) == 1;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : where("notes", "courseId", r.f("courseId")))
                if ("0".equals(s(n, "secret")) && (!recommended || i(n, "isRecommend") == 1)) list.add(Learning.note(n));
            Collections.reverse(list);
            int p = r.i("pageNo", 1), size = r.i("pageSize", 10);
            return m("returnCode", "S0000", "returnMessage", "操作成功", "totalCount", list.size(),
                    "noteDataList", list.subList(Math.min((p - 1) * size, list.size()), Math.min(p * size, list.size())));
        });
        action("getNoteDetail", RAW, r -> {
            r.user();
            return m("returnCode", "S0000", "returnMessage", "操作成功", "noteDetail", Learning.note(note(r)));
        });
        action("changeNoteRecommend", TEACH, r -> {
            r.user();
            note(r).put("isRecommend", r.i("isRecommend", 0) == 1 ? 1 : 0);
            return ok(true, "设置成功");
        });
    }

    static Map<String, Object> cls(String id) { return need(find("classes", "id", id), "班级不存在"); }

    static Map<String, Object> course(Map<String, Object> cl) { return get("courses", s(cl, "courseId")); }

    static Map<String, Object> note(Http.Req r) {
        Map<String, Object> n = need(find("notes", "id", r.f("noteId")), "笔记不存在");
        if (!Objects.equals(s(n, "courseId"), r.f("courseId")) || !"0".equals(s(n, "secret"))) throw fail("500", "该笔记未公开");
        return n;
    }

    /** Entering and staying in a class only need a signed-in user and an existing class. */
    static Object presence(Http.Req r, Map<String, Object> cl) {
        r.user();
        return true;
    }

    /** "2024-03-01 00:00:00" gives "2024-03-01", the form the hubs parse and send back. */
    static String day(String dateTime) { return dateTime == null || dateTime.length() < 10 ? dateTime : dateTime.substring(0, 10); }

    static Map<String, Object> info(Map<String, Object> cl) {
        Map<String, Object> c = course(cl);
        return m("id", s(cl, "id"), "name", s(cl, "name"), "code", s(cl, "learningCode"), "courseStartDate", day(s(cl, "startDate")),
                "courseEndDate", day(s(cl, "endDate")), "allowUpdateTime", 1, "semesterName", s(cl, "semester"), "tenantId", s(cl, "schoolId"),
                "tenantName", s(cl, "schoolName"), "teachingCourseId", s(c, "id"), "teachingCourseName", s(c, "name"),
                "teachingCourseCode", s(cl, "learningCode"), "introduce", s(c, "introduce"), "briefIntroduction", s(c, "subTitle"),
                "coverImgApp", s(c, "imgUrl"), "coverImgLink", s(c, "imgUrl"), "type", 0, "status", 1, "teachingMode", i(cl, "flagClassTypeCode"),
                "studentCount", where("enrolments", "teachingClassId", s(cl, "id")).size(),
                "electiveQuantity", where("enrolments", "teachingClassId", s(cl, "id")).size());
    }

    /** Chapters, sections and items of a course, and its items by ware type. */
    static Map<String, Integer> counts(Map<String, Object> c) {
        Map<String, Integer> n = new HashMap<>();
        for (String k : List.of("chapter", "section", "item", "jz", "tk", "text", "tp", "st", "cms", "doc", "link")) n.put(k, 0);
        for (Map<String, Object> ch : L(c, "chapters")) {
            n.merge("chapter", 1, Integer::sum);
            for (Map<String, Object> sec : L(ch, "sections")) {
                n.merge("section", 1, Integer::sum);
                for (Map<String, Object> it : L(sec, "items")) {
                    n.merge("item", 1, Integer::sum);
                    n.computeIfPresent(s(it, "wareType", ""), (k, v) -> v + 1);
                }
            }
        }
        return n;
    }

    /** The class's students: how many, their homework average, and how far they watched the videos. */
    static Map<String, Object> overview(Map<String, Object> c) {
        List<String> students = new ArrayList<>();
        for (Map<String, Object> e : where("enrolments", "teachingClassId", s(c, "teachingClassId"))) students.add(s(e, "ssoId"));
        double scores = 0;
        int handed = 0, learning = 0, watched = 0, videos = 0;
        for (Map<String, Object> hw : where("homework", "courseId", s(c, "id")))
            for (Map<String, Object> sb : where("submissions", "homeworkId", s(hw, "id")))
                if (students.contains(s(sb, "ssoId"))) { handed++; scores += d(sb, "score"); }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> ch : L(c, "chapters")) for (Map<String, Object> sec : L(ch, "sections")) items.addAll(L(sec, "items"));
        for (String sso : students) {
            boolean any = false;
            for (Map<String, Object> it : items) {
                if (!"jz".equals(s(it, "wareType"))) continue;
                videos++;
                for (Map<String, Object> p : where("progress", "ssoId", sso)) {
                    if (!Objects.equals(s(p, "itemId"), s(it, "id"))) continue;
                    any = true;
                    if (d(p, "satisfied") >= d(it, "totalTime")) watched++;
                }
            }
            if (any) learning++;
        }
        float rate = videos == 0 ? 0 : watched * 100f / videos, average = handed == 0 ? 0 : (float) (scores / handed);
        return m("selectCourseUserNum", students.size(), "homeworkAverageScore", average, "videoCompleteLearnRate", rate,
                "homeworkSubmitCount", String.valueOf(handed), "evaluationDescription", "作业平均分按已提交的作业计算",
                "scoreVo", m("learningCount", learning, "unLearningCount", students.size() - learning, "elCount", students.size(), "sumVideoScore", rate));
    }

    /** The class's offline sessions (offline classes of the same course code) added up. */
    static Map<String, Object> offline(Map<String, Object> cl) {
        int sessions = 0, wares = 0, barrage = 0, questions = 0, expected = 0, arrived = 0;
        for (Map<String, Object> oc : where("offlineClasses", "courseCode", s(cl, "learningCode"))) {
            for (Map<String, Object> ci : L(oc, "instances")) {
                sessions++;
                wares += L(ci, "courseWares").size();
                for (Map<String, Object> ev : where("classEvents", "courseInstanceId", s(ci, "id"))) {
                    if (i(ev, "type") == 3) barrage++;
                    if (i(ev, "type") == 5) questions++;
                }
                for (String sso : strings(oc, "students")) {
                    expected++;
                    if (Classes.attendance(sso, s(ci, "id")) != null) arrived++;
                }
            }
        }
        return m("classId", s(cl, "id"), "courseInstanceCount", sessions, "courseWareCount", wares, "barrageCount", barrage,
                "questionCount", questions, "rollCallCount", 0, "attendanceCount", arrived, "userCount", expected,
                "attendanceRate", String.valueOf(expected == 0 ? 0 : arrived * 100 / expected));
    }
}
