// Backend stand-in for the teacher's homework review (network.TeacherApi): the submissions of one
// homework by tab (waiting, rejected, graded, not handed in), one student's submission, grading
// and rejecting, for the v1 screens (teaching API) and the v2 ones (homework paper service); an exam
// paper's answers; a questionnaire's results.
package server;

import static server.Http.Wrapper.*;
import static server.Http.action;
import static server.Http.on;

import java.util.*;
import server.Http.Req;

final class TeacherReview extends Store {
    static void routes() {
        on("GET", "/learning-service/teacher/homework/reviewList", MIX,
                r -> page(rows(get("homework", r.f("homeworkId")), r.i("status", 0), false), r.i("pageNo", 1), 20));
        on("GET", "/learning-service/teacher/homework/isDelete/{}", MIX, r -> find("homework", "id", r.p(0)) == null);
        action("getStudentHomework", RAW, r -> {
            Map<String, Object> u = need(find("users", "ssoId", r.f("userId")), "学生不存在"), hw = get("homework", r.f("homeworkId"));
            Map<String, Object> sub = need(Learning.submission(u, hw), "该学生尚未提交作业"), out = m("returnCode", "S0000", "returnMessage", "操作成功");
            out.putAll(((Http.Ok) Learning.homeworkView(u, hw, true)).extra);
            Map<String, Object> ua = map(out.get("userAnswerObject")), marks = marks(sub);
            for (Map<String, Object> it : L(ua, "items")) {
                if (marks.containsKey(s(it, "id"))) it.put("uscore", str(marks.get(s(it, "id"))));
                if ("wenda".equals(s(it, "type"))) it.put("uanswer", ""); // the written answer is in uanswerArea
            }
            ua.putAll(m("totalscore", str(d(sub, "score")), "totalnote", s(sub, "comment", ""), "username", s(u, "trueName")));
            return out;
        });
        action("homeworkRating", TEACH, r -> {
            Map<String, Object> sub = sub(r.f("taskId")), rating = map(Http.READ.fromJson(r.f("ratingJson", "{}"), Object.class)), marks = marks(sub);
            for (Map<String, Object> it : L(rating, "wendaCheckList")) marks.put(s(it, "id"), d(it, "checkScore"));
            grade(sub, s(rating, "remarkContent", ""));
            return ok(true, "批改成功");
        });
        action("homeworkReject", TEACH, r -> reject(sub(r.f("taskId")), r.f("reason", "")));

        on("POST", "/xinwei-homework/homeworkAnswer/page", MIX,
                r -> page(rows(get("homework", r.j("homeworkPaperId")), r.jo().containsKey("status") ? (int) d(r.jo(), "status") : 0, true),
                        (int) d(r.jo(), "pageNo"), (int) d(r.jo(), "pageSize")));
        on("GET", "/xinwei-homework/homeworkPaper/{}", MIX, r -> {
            Map<String, Object> hw = get("homework", r.p(0));
            return m("id", s(hw, "id"), "title", s(hw, "title"), "startDate", s(hw, "startDate"), "endDate", s(hw, "endDate"), "status", 1, "type", 0,
                    "homeworkType", Integer.parseInt(s(hw, "homeworkType", "0")), "subjectCount", String.valueOf(L(hw, "questions").size()),
                    "teachingClassId", s(get("courses", s(hw, "courseId")), "teachingClassId"), "waitCheckCount", String.valueOf(rows(hw, 0, true).size()),
                    "unSubmitCount", String.valueOf(rows(hw, 3, true).size()), "countdownTime", s(hw, "countdownTime", "0"), "assessPoints", 0, "questionFormatEnum", 0, "ai", false,
                    "homeworkQuestionVoList", paperQuestions(hw));
        });
        // the paper's saved score configuration (none is kept until the PC side saves one)
        on("GET", "/xinwei-homework/homeworkPaper/selectConfig/{}", MIX, r -> find("homeworkConfigs", "homeworkPaperId", r.p(0)));
        on("GET", "/xinwei-homework/homeworkAnswer/questions", MIX, r -> {
            Map<String, Object> sub = sub(r.f("id")), hw = get("homework", s(sub, "homeworkId")), ans = map(sub.get("answers")), marks = marks(sub);
            Map<String, Object> notes = comments(sub);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : L(hw, "questions")) {
                Map<String, Object> v = Learning.question(q, true, ans.get(s(q, "id")), 0);
                List<Object> opts = new ArrayList<>();
                for (Map<String, Object> o : L(v, "optionList")) opts.add(m("index", s(o, "index"), "content", s(o, "content"), "isAnswer", o.get("isAnswer")));
                Object a = ans.get(s(q, "id"));
                boolean wenda = "wenda".equals(s(q, "type"));
                Double mark = marks.containsKey(s(q, "id")) ? (Double) d(marks, s(q, "id")) : wenda ? null : Learning.grade(q, a);
                out.add(m("id", s(q, "id"), "type", s(q, "type"), "title", s(q, "title"), "score", str(d(q, "score")), "analysis", s(q, "analysis"),
                        "referenceAnswer", wenda ? null : String.join(",", Learning.normal(q.get("answer")).split("")),
                        "questionCore", Http.GSON.toJson(opts), "ratingScore", mark == null ? null : str(mark), "isTeacherInput", marks.containsKey(s(q, "id")),
                        "studentAnswerDto", m("id", s(q, "id"), "type", s(q, "type"), "score", str(d(q, "score")), "humanRater", 0, "generated", s(notes, s(q, "id")),
                                "thisQuestionScore", mark == null ? null : str(mark), "userAnswerList", a == null ? List.of() : wenda ? List.of(str(a))
                                        : Arrays.asList(Learning.normal(a).split("")), "answerAttachmentDtoList", wenda ? sub.get("files") : List.of())));
            }
            return out;
        });
        on("POST", "/xinwei-homework/homeworkAnswer/correct", MIX, r -> {
            Map<String, Object> sub = sub(r.j("homePageId")), marks = marks(sub), notes = comments(sub);
            for (Object o : (List<?>) r.jo().getOrDefault("homeWorkQuestion", List.of())) {
                Map<String, Object> q = map(o);
                if (!s(q, "thisQuestionScore", "").isEmpty()) marks.put(s(q, "questionId"), d(q, "thisQuestionScore"));
                notes.put(s(q, "questionId"), s(q, "generated", ""));
            }
            grade(sub, r.j("comment"));
            return ok(true, "批改成功");
        });
        on("POST", "/xinwei-homework/homeworkAnswer/reject", MIX, r -> reject(sub(r.j("id")), r.j("rejectCase")));

        // an exam paper's answers by tab (0 waiting, 2 graded, 3 not handed in), as the v2 rows of its class
        on("POST", "/xinwei-homework/examAnswer/page", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Object o : rows(get("homework", r.j("homeworkPaperId")), (int) d(r.jo(), "status"), true)) {
                Map<String, Object> v = map(o), u = find("users", "ssoId", s(v, "ssoUserId"));
                out.add(m("name", s(v, "userName"), "userNumber", s(v, "userAccount"), "userAccount", s(v, "userAccount"), "headImgUrl", s(v, "headImgUrl"),
                        "schoolName", s(u, "enrollSchool"), "commitTime", s(v, "testDate"), "checkDate", s(v, "checkDate"), "score", s(v, "score"), "ai", false));
            }
            return page(out, (int) d(r.jo(), "pageNo"), (int) d(r.jo(), "pageSize"));
        });
        // a questionnaire's results: how many chose each option, and every written answer
        on("GET", "/learning-service/teacher/questionnaire/detail", RAW, r -> {
            Map<String, Object> q = get("questionnaires", r.f("questionnaireId"));
            List<Map<String, Object>> answers = where("qtnAnswers", "tpId", s(q, "id"));
            Map<String, Object> qo = m("title", s(q, "title"), "joinCount", answers.size(), "danxuanList", new ArrayList<>(), "duoxuanList", new ArrayList<>(), "wendaList", new ArrayList<>());
            for (Map<String, Object> x : L(q, "questions")) {
                List<Object> items = new ArrayList<>();
                List<String> texts = strings(x, "options");
                for (int k = 0; k < texts.size(); k++) {
                    int n = 0;
                    for (Map<String, Object> a : answers) if (Learning.normal(map(a.get("answers")).get(s(x, "id"))).indexOf('A' + k) >= 0) n++;
                    items.add(m("title", texts.get(k), "chooseCount", n, "scale", answers.isEmpty() ? 0 : (float) n / answers.size()));
                }
                if ("wenda".equals(s(x, "type"))) for (Map<String, Object> a : answers) {
                    String text = s(map(a.get("answers")), s(x, "id"), ""), time = s(a, "time", "");
                    if (!text.isEmpty()) items.add(m("content", text, "submitDate", time.split(" ")[0], "submitTime", time.substring(time.indexOf(' ') + 1)));
                }
                L(qo, s(x, "type") + "List").add(m("title", s(x, "title"), "itemList", items));
            }
            return m("questionObj", qo, "returnCode", "S0000", "returnMessage", "操作成功");
        });
    }

    /** The paper's questions as the v2 screens read them: options as a JSON text, the answer letters. */
    static List<Object> paperQuestions(Map<String, Object> hw) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> q : L(hw, "questions")) {
            List<Object> opts = new ArrayList<>();
            for (Map<String, Object> o : L(Learning.question(q, true, null, 0), "optionList")) opts.add(m("index", s(o, "index"), "content", s(o, "content"), "isAnswer", o.get("isAnswer")));
            out.add(m("id", s(q, "id"), "homeworkPaperId", s(hw, "id"), "homeworkQuestionType", s(q, "type"), "orderNum", out.size() + 1, "questionBankId", s(q, "id"),
                    "questionBankTitle", s(q, "title"), "questionBankQcore", Http.GSON.toJson(opts), "questionBankRans", Learning.normal(q.get("answer")), "score", str(d(q, "score"))));
        }
        return out;
    }

    static Map<String, Object> sub(String id) { return need(find("submissions", "id", id), "提交记录不存在: " + id); }

    static Map<String, Object> marks(Map<String, Object> sub) { return map(sub.computeIfAbsent("marks", k -> new LinkedHashMap<>())); }

    static Map<String, Object> comments(Map<String, Object> sub) { return map(sub.computeIfAbsent("comments", k -> new LinkedHashMap<>())); }

    /** The total: objective answers as scored on hand-in, the rest as the teacher marked them. */
    static void grade(Map<String, Object> sub, String comment) {
        Map<String, Object> hw = get("homework", s(sub, "homeworkId")), ans = map(sub.get("answers")), marks = marks(sub);
        double score = 0;
        for (Map<String, Object> q : L(hw, "questions"))
            score += marks.containsKey(s(q, "id")) ? d(marks, s(q, "id")) : Learning.grade(q, ans.get(s(q, "id")));
        sub.putAll(m("score", score, "status", 3, "comment", comment == null ? "" : comment, "checkDate", now(), "rejected", false));
    }

    /** Sends the submission back: the student hands it in again. */
    static Object reject(Map<String, Object> sub, String reason) {
        sub.putAll(m("status", 0, "rejected", true, "rejectCase", reason, "rejectDate", now()));
        return ok(true, "驳回成功");
    }

    /** The rows of one tab: 0 waiting, 1 rejected, 2 graded, 3 not handed in (enrolled students). */
    static List<Object> rows(Map<String, Object> hw, int tab, boolean v2) {
        String tc = s(get("courses", s(hw, "courseId")), "teachingClassId");
        Set<String> students = new LinkedHashSet<>();
        for (Map<String, Object> e : where("enrolments", "teachingClassId", tc)) students.add(s(e, "ssoId"));
        for (Map<String, Object> sb : where("submissions", "homeworkId", s(hw, "id"))) students.add(s(sb, "ssoId"));
        List<Object> out = new ArrayList<>();
        for (String id : students) {
            Map<String, Object> u = find("users", "ssoId", id), sb = u == null ? null : Learning.submission(u, hw);
            if (u == null) continue;
            int st = sb == null ? 3 : i(sb, "status") == 3 ? 2 : i(sb, "status") == 1 ? 0 : b(sb, "rejected") ? 1 : 3;
            if (st != tab) continue;
            String score = sb == null || st != 2 ? null : str(d(sb, "score"));
            int redo = sb == null ? 0 : i(sb, "redoNum");
            out.add(v2 ? m("id", s(sb, "id"), "homeworkPaperId", s(hw, "id"), "userName", s(u, "trueName"), "userAccount", s(u, "username"),
                    "ssoUserId", id, "headImgUrl", "/avatar/" + id, "testDate", s(sb, "time"), "checkDate", s(sb, "checkDate"), "rejectDate", s(sb, "rejectDate"),
                    "score", score, "maxScore", score, "alreadyRedoNum", redo, "redoNum", i(hw, "allowRedoNum"), "status", String.valueOf(tab), "ai", false)
                    : m("id", s(sb, "id"), "userId", id, "loginId", id, "userName", s(u, "trueName"), "userNumber", s(u, "username"), "status", String.valueOf(tab),
                    "dateTime", st == 1 ? s(sb, "rejectDate") : s(sb, "time"), "redoNum", redo, "score", score, "maxScore", score,
                    "subjectType", "0", "homeworkStatus", "1"));
        }
        return out;
    }
}
