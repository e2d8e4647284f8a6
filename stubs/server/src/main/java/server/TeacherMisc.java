// Backend stand-in for the teacher's roster (the students enrolled in a teaching class, found by name or
// number, their schools, one student's statistics in a course), questionnaire list (each with how many
// students handed it in), a course's teaching progress and video watching, and adding a course, as
// network.TeacherApi reads them.
package server;

import static server.Http.Wrapper.*;
import static server.Http.on;

import java.util.*;

final class TeacherMisc extends Store {
    static void routes() {
        on("POST", "/learning-service/teacher/roster/page", MIX, r -> {
            Map<String, Object> tc = TeacherClasses.cls(r.j("teachingClassId"));
            String key = r.j("nameOrStudentId");
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : where("enrolments", "teachingClassId", s(tc, "id"))) {
                Map<String, Object> u = find("users", "ssoId", s(e, "ssoId"));
                if (u == null || key != null && !s(u, "trueName", "").contains(key) && !s(u, "username", "").contains(key)) continue;
                out.add(m("id", s(e, "id"), "userId", s(u, "ssoId"), "userName", s(u, "trueName"), "name", s(u, "trueName"),
                        "userAccount", s(u, "username"), "userNumber", s(u, "username"), "no", s(u, "username"), "userMobile", s(u, "mobile"),
                        "gender", "2".equals(s(u, "gender")) ? "0" : "1", "teachingClassId", s(tc, "id"), "teachingClassName", s(tc, "name"),
                        "className", s(u, "enrollAdminClass"), "administrativeClassName", s(u, "enrollAdminClass"), "schoolName", s(u, "enrollSchool"),
                        "collegeName", s(u, "enrollCollege"), "majorName", s(u, "enrollMajor")));
            }
            return page(out, (int) d(r.jo(), "pageNo"), (int) d(r.jo(), "pageSize"));
        });
        on("GET", "/learning-service/teacher/questionnaire/list", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : where("questionnaires", "courseId", r.f("courseId"))) {
                Map<String, Object> row = pick(q, "id", "title", "startDate", "endDate");
                row.putAll(m("commitCount", where("qtnAnswers", "tpId", s(q, "id")).size(), "isExpire", String.valueOf(Learning.expire(q)), "lockedIsExpire", "2"));
                out.add(row);
            }
            return page(out, r.i("pageNo", 1), 20);
        });
        on("GET", "/learning-service/teacher/roster/schools", MIX, r -> {
            // school > college > major of the class's students, as the roster filter shows them
            Map<String, Map<String, Set<String>>> tree = new TreeMap<>();
            for (Map<String, Object> u : students(s(TeacherClasses.cls(r.f("teachingClassId")), "id")))
                if (s(u, "enrollSchool") != null)
                    tree.computeIfAbsent(s(u, "enrollSchool"), k -> new TreeMap<>()).computeIfAbsent(s(u, "enrollCollege", ""), k -> new TreeSet<>()).add(s(u, "enrollMajor", ""));
            List<Object> out = new ArrayList<>();
            tree.forEach((school, colleges) -> {
                List<Object> cs = new ArrayList<>();
                colleges.forEach((college, majors) -> {
                    List<Object> ms = new ArrayList<>();
                    for (String major : majors) ms.add(m("id", major, "name", major));
                    cs.add(m("id", college, "name", college, "majorList", ms));
                });
                out.add(m("id", school, "name", school, "collegeList", cs));
            });
            return out;
        });
        on("GET", "/learning-service/teacher/roster/statistics", MIX, r -> {
            Map<String, Object> c = get("courses", need(r.f("teachingCourseId"), "缺少课程")), u = need(find("users", "ssoId", r.f("userId")), "学生不存在");
            String sso = s(u, "ssoId");
            List<Map<String, Object>> videos = videos(c);
            int watched = 0, handed = 0, answered = 0, tested = 0, talks = 0;
            for (Map<String, Object> it : videos) if (watched(sso, it)) watched++;
            double last = 0; // the final homework: the course's last one
            for (Map<String, Object> hw : where("homework", "courseId", s(c, "id"))) {
                last = 0;
                for (Map<String, Object> sb : where("submissions", "homeworkId", s(hw, "id"))) if (sso.equals(s(sb, "ssoId"))) { handed++; last = d(sb, "score"); }
            }
            for (Map<String, Object> q : where("questionnaires", "courseId", s(c, "id"))) for (Map<String, Object> a : where("qtnAnswers", "tpId", s(q, "id"))) if (sso.equals(s(a, "ssoId"))) answered++;
            for (Map<String, Object> t : where("tests", "courseId", s(c, "id"))) for (Map<String, Object> x : where("testRuns", "testId", s(t, "id"))) if (sso.equals(s(x, "ssoId")) && i(x, "doStatus") == 2) tested++;
            for (Map<String, Object> tp : where("topics", "teachingClassId", s(c, "teachingClassId"))) {
                if (sso.equals(s(tp, "createBy"))) talks++;
                for (Map<String, Object> po : where("posts", "topicId", s(tp, "id"))) if (sso.equals(s(po, "createBy"))) talks++;
            }
            int notes = 0;
            for (Map<String, Object> n : where("notes", "courseId", s(c, "id"))) if (sso.equals(s(n, "loginId"))) notes++;
            Double usual = usual(c, sso);
            return m("videoCompeletedCount", str(watched), "homeworkCompeletedCount", str(handed), "questionCompeletedCount", str(answered),
                    "noteCompeletedCount", str(notes), "testCompeletedCount", str(tested), "bbsCompeletedCount", str(talks),
                    "videoRate", str(videos.isEmpty() ? 0 : watched * 100 / videos.size()), "nomalScore", str(usual == null ? 0 : Math.round(usual)),
                    "bigScore", str(Math.round(last)));
        });
        on("GET", "/learning-service/teacher/course/teachingProgress", MIX, r -> {
            r.user();
            Map<String, Object> c = get("courses", need(r.f("courseId"), "缺少课程"));
            Map<String, Integer> n = TeacherClasses.counts(c);
            int notices = 0;
            for (Map<String, Object> ms : where("messages", "type", 50)) if (s(c, "id").equals(s(map(ms.get("parameter")), "courseId"))) notices++;
            // the students' usual scores: never started, under 60, then by tens
            int[] dis = new int[6];
            for (Map<String, Object> u : students(s(c, "teachingClassId"))) {
                Double sc = usual(c, s(u, "ssoId"));
                dis[sc == null ? 0 : sc < 60 ? 1 : Math.min(5, (int) (sc / 10) - 4)]++;
            }
            return m("homeworkCount", n.get("tk"), "noticeCount", notices, "textCount", n.get("text"), "questionaireCount", n.get("tp"),
                    "testSelfCount", n.get("st"), "dataCount", n.get("cms"), "docCount", n.get("doc"), "linkCount", n.get("link"), "videoCount", n.get("jz"),
                    "stuUsualPerfDis", m("unLogin", dis[0], "unPass", dis[1], "pass", dis[2], "medium", dis[3], "good", dis[4], "great", dis[5]),
                    "stuUsualPerfRatio", m("homeworkRatio", HOMEWORK_RATIO, "videoRatio", 100 - HOMEWORK_RATIO));
        });
        on("GET", "/learning-service/teacher/course/videoDetail", MIX, r -> {
            r.user();
            Map<String, Object> c = get("courses", need(r.f("courseId"), "缺少课程"));
            List<Object> chapters = new ArrayList<>();
            for (Map<String, Object> ch : L(c, "chapters")) {
                List<Object> secs = new ArrayList<>();
                for (Map<String, Object> sec : L(ch, "sections")) {
                    List<Object> vs = new ArrayList<>();
                    for (Map<String, Object> it : L(sec, "items"))
                        if ("jz".equals(s(it, "wareType"))) vs.add(m("id", s(it, "id"), "title", s(it, "title"), "totalTime", i(it, "totalTime")));
                    if (!vs.isEmpty()) secs.add(m("sectionTitle", s(sec, "title"), "videoList", vs));
                }
                if (!secs.isEmpty()) chapters.add(m("chapterTitle", s(ch, "title"), "sectionList", secs));
            }
            return m("otherDetailInfo", m("videoWatchRatio", TeacherClasses.overview(c).get("videoCompleteLearnRate")), "resourcesDetailList", chapters);
        });
        on("POST", "/learning-service/teacher/course/add", MIX, r -> {
            Map<String, Object> u = r.user();
            String name = need(r.f("className"), "请输入课程名称").trim();
            if (name.isEmpty()) throw fail("500", "课程名称不能全为空格");
            Http.Part pic = r.file();
            // the teacher's own course, kept apart from the published catalogue
            Map<String, Object> c = insert("teacherCourses", m("name", name, "imgUrl", keep(pic.filename(), pic.type(), pic.data()), "teacherNames", s(u, "trueName"),
                    "createBy", s(u, "ssoId"), "cost", 0, "chapters", new ArrayList<>()));
            return ok(s(c, "id"), "课程添加成功");
        });
    }

    /** The share of homework in a student's usual score; the rest is video watching. */
    static final int HOMEWORK_RATIO = 50;

    static List<Map<String, Object>> students(String teachingClassId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> e : where("enrolments", "teachingClassId", teachingClassId)) {
            Map<String, Object> u = find("users", "ssoId", s(e, "ssoId"));
            if (u != null) out.add(u);
        }
        return out;
    }

    static List<Map<String, Object>> videos(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ch : L(c, "chapters")) for (Map<String, Object> sec : L(ch, "sections"))
            for (Map<String, Object> it : L(sec, "items")) if ("jz".equals(s(it, "wareType"))) out.add(it);
        return out;
    }

    static boolean watched(String sso, Map<String, Object> video) {
        for (Map<String, Object> p : where("progress", "ssoId", sso))
            if (Objects.equals(s(p, "itemId"), s(video, "id")) && d(p, "satisfied") >= d(video, "totalTime")) return true;
        return false;
    }

    /** A student's usual score in a course (homework average and share of videos watched), or null when they never started it. */
    static Double usual(Map<String, Object> c, String sso) {
        boolean started = false;
        for (Map<String, Object> p : where("progress", "ssoId", sso)) started |= Objects.equals(s(p, "courseId"), s(c, "id"));
        double scores = 0;
        int handed = 0, watched = 0;
        for (Map<String, Object> hw : where("homework", "courseId", s(c, "id")))
            for (Map<String, Object> sb : where("submissions", "homeworkId", s(hw, "id"))) if (sso.equals(s(sb, "ssoId"))) { handed++; scores += d(sb, "score"); }
        if (!started && handed == 0) return null;
        List<Map<String, Object>> videos = videos(c);
        for (Map<String, Object> it : videos) if (watched(sso, it)) watched++;
        return (handed == 0 ? 0 : scores / handed) * HOMEWORK_RATIO / 100 + (videos.isEmpty() ? 0 : watched * 100.0 / videos.size()) * (100 - HOMEWORK_RATIO) / 100;
    }
}
