// Backend stand-in for the teacher's roster (the students enrolled in a teaching class, found by name or
// number) and questionnaire list (each with how many students handed it in), as network.TeacherApi reads them.
package server;

import static server.Http.W.*;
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
    }
}
