// Backend stand-in for the teacher's homework centre (network.TeacherApi, teaching API): the course's
// homework by chapter, a homework's questions, removing, creating and editing a homework and moving
// it to another section; the question bank (the course's seeded questions by knowledge point, table
// loreDirs): picking questions into a homework and drawing them at random.
package server;

import static server.Http.Wrapper.*;
import static server.Http.action;

import java.util.*;
import server.Http.Req;

final class TeacherHomework extends Store {
    static void routes() {
        bank();
        action("getTeacherHomeworkList", TEACH, r -> {
            r.user();
            Map<String, Object> c = get("courses", r.f("courseId"));
            String type = r.f("subjectType", "");
            List<Object> out = new ArrayList<>();
            int seqNo = 0;
            for (Map<String, Object> ch : L(c, "chapters")) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> sec : L(ch, "sections"))
                    for (Map<String, Object> it : L(sec, "items")) {
                        Map<String, Object> hw = "tk".equals(s(it, "wareType")) ? find("homework", "id", s(it, "homeworkId")) : null;
                        if (hw != null && (type.isEmpty() || type.equals("0") == "0".equals(subject(hw)))) list.add(row(hw));
                    }
                out.add(m("chapterId", s(ch, "id"), "chapterName", s(ch, "title"), "sequence", String.valueOf(++seqNo), "homeworkList", list));
            }
            return out;
        });
        // E0001 (no questions yet) sends the teacher to question selection.
        action("getTeacherHomeworkDetail", RAW, r -> {
            r.user();
            Map<String, Object> hw = get("homework", r.f("homeworkId")), qo = new LinkedHashMap<>();
            for (String t : Learning.TYPES) qo.put(t + "List", new ArrayList<>());
            for (Map<String, Object> q : L(hw, "questions")) L(qo, s(q, "type") + "List").add(Learning.question(q, true, null, 0));
            boolean empty = L(hw, "questions").isEmpty();
            return m("homeworkObj", info(hw), "questionObj", qo, "returnCode", empty ? "E0001" : "S0000", "returnMessage", empty ? "该作业还未选题" : "操作成功");
        });
        action("removeHomework", TEACH, r -> {
            r.user();
            Map<String, Object> hw = need(find("homework", "itemId", r.f("itemId")), "作业不存在");
            for (Map<String, Object> sec : sections(get("courses", s(hw, "courseId")))) L(sec, "items").removeIf(it -> s(hw, "itemId").equals(s(it, "id")));
            t("homework").remove(hw);
            return ok(true, "删除成功");
        });
        action("getHomeworkInfo", RAW, r -> {
            r.user();
            Map<String, Object> hw = get("homework", r.f("homeworkId"));
            boolean checked = where("submissions", "homeworkId", s(hw, "id")).stream().anyMatch(sb -> i(sb, "status") == 3);
            return m("itemInfoObj", itemInfo(hw), "hasCheck", checked ? "1" : "0", "returnCode", "S0000", "returnMessage", "操作成功");
        });
        action("getTeachingChapterList", TEACH, r -> chapters(get("courses", r.f("courseId")), null));
        action("getHomeworkChapter", TEACH, r -> {
            Map<String, Object> hw = need(find("homework", "itemId", r.f("itemId")), "作业不存在");
            return chapters(get("courses", s(hw, "courseId")), hw);
        });
        action("getSectionItemList", RAW, r -> {
            Map<String, Object> sec = need(section(get("courses", r.f("courseId")), r.f("sectionId")), "节不存在");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> it : L(sec, "items")) list.add(pick(it, "id", "title"));
            return m("dataList", list, "returnCode", "S0000", "returnMessage", "操作成功");
        });
        // The item goes to the given section, after resId (at the end when resId is not there).
        action("moveHomeworkItem", TEACH, r -> {
            Map<String, Object> hw = need(find("homework", "itemId", r.f("itemId")), "作业不存在"), c = get("courses", s(hw, "courseId"));
            Map<String, Object> to = need(section(c, r.f("sectionId")), "节不存在"), item = null;
            for (Map<String, Object> sec : sections(c))
                for (Iterator<Map<String, Object>> it = L(sec, "items").iterator(); it.hasNext(); ) {
                    Map<String, Object> x = it.next();
                    if (s(hw, "itemId").equals(s(x, "id"))) { item = x; it.remove(); }
                }
            List<Map<String, Object>> items = L(to, "items");
            int at = 0;
            while (at < items.size() && !s(items.get(at), "id").equals(r.f("resId", ""))) at++;
            items.add(at < items.size() ? at + 1 : items.size(), need(item, "作业不存在"));
            return ok(true, "修改成功");
        });
        action("addHomework", RAW, r -> {
            r.user();
            Map<String, Object> c = get("courses", r.f("courseId")), sec = need(section(c, r.f("sectionId")), "请选择所在位置");
            Map<String, Object> hw = insert("homework", m("id", id("hw"), "courseId", s(c, "id"), "itemId", id("i"), "allowRedoNum", 1, "explainContent", "",
                    "questions", new ArrayList<>()));
            edit(hw, r);
            L(sec, "items").add(m("id", s(hw, "itemId"), "wareType", "tk", "title", s(hw, "title"), "homeworkId", s(hw, "id")));
            return saved(hw, "新增成功");
        });
        action("updateHomework", RAW, r -> {
            r.user();
            Map<String, Object> hw = need(find("homework", "itemId", r.f("itemId")), "作业不存在");
            edit(hw, r);
            for (Map<String, Object> sec : sections(get("courses", s(hw, "courseId"))))
                for (Map<String, Object> it : L(sec, "items")) if (s(hw, "itemId").equals(s(it, "id"))) it.put("title", s(hw, "title"));
            return saved(hw, "修改成功");
        });
    }

    // The question bank's answers carry the field names Gson reads in KnowledgePointModel, OrderQuestionModel,
    // ChapterResultModel and LoreInfoResultModel (code, msg, data; a question's text for its base class).
    static void bank() {
        action("getLoreDirList", RAW, r -> {
            r.user();
            List<Object> dirs = new ArrayList<>(), picked = new ArrayList<>();
            for (Map<String, Object> dir : where("loreDirs", "courseId", r.f("courseId"))) {
                List<Object> infos = new ArrayList<>();
                for (Map<String, Object> li : L(dir, "infos")) {
                    Map<String, Object> v = pick(li, "id", "name", "content");
                    for (String t : Learning.TYPES) v.put(t + "Count", questions(List.of(li), t).size());
                    infos.add(v);
                }
                dirs.add(m("id", s(dir, "id"), "name", s(dir, "name"), "note", s(dir, "note", ""), "loreInfoList", infos, "childList", List.of()));
            }
            Map<String, Object> hw = get("homework", r.f("homeworkId"));
            for (Map<String, Object> q : L(hw, "questions")) {
                String score = str(d(q, "score"));
                picked.add(m("id", s(q, "id"), "questionScore", score, "score", score, "questionTitle", s(q, "title"), "text", s(q, "title"), "typeCode", s(q, "type")));
            }
            return m("loreDirList", dirs, "paperQuestionList", picked, "data", m("id", s(hw, "itemId"), "title", s(hw, "title")), "code", "S0000", "msg", "操作成功");
        });
        // one page of a type's questions: of a knowledge point (args its chapter, grade the point) or of all
        action("getOrderQuestionList", RAW, r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> dir : where("loreDirs", "courseId", r.f("courseId")))
                if (r.f("args", "").isEmpty() || r.f("args").equals(s(dir, "id")))
                    for (Map<String, Object> li : L(dir, "infos"))
                        if (r.f("grade", "").isEmpty() || r.f("grade").equals(s(li, "id")))
                            for (Map<String, Object> q : questions(List.of(li), r.f("requestType"))) {
                                List<Object> opts = new ArrayList<>();
                                for (Map<String, Object> o : L(Learning.question(q, true, null, 0), "optionList"))
                                    opts.add(m("index", s(o, "index"), "content", s(o, "content"), "isAnswer", s(o, "isAnswer")));
                                out.add(m("tsiId", s(q, "id"), "questionTitle", s(q, "title"), "text", s(q, "title"), "typeCode", s(q, "type"),
                                        "answer", s(q, "answer", ""), "diff", "1", "dirId", s(dir, "id"), "dirName", s(dir, "name"), "infoId", s(li, "id"),
                                        "infoName", s(li, "name"), "itemContent", s(q, "analysis", ""), "optionList", opts, "score", ""));
                            }
            return m("data", page(out, r.i("pageNum", 1), 10).get("records"), "questionTotalCount", out.size(), "code", "S0000", "msg", "操作成功");
        });
        // questions: [{"id", "score"}], the homework's questions from now on
        action("saveQuestionBankQuestions", MIX, r -> {
            r.user();
            Map<String, Object> hw = need(find("homework", "itemId", r.f("itemId")), "作业不存在");
            List<Object> list = new ArrayList<>();
            for (Object o : Http.READ.fromJson(r.f("questions", "[]"), List.class)) {
                Map<String, Object> q = new LinkedHashMap<>(need(question(s(map(o), "id")), "题目不存在"));
                q.put("score", d(map(o), "score"));
                list.add(q);
            }
            hw.put("questions", list);
            return ok(true, "发布成功");
        });
        action("getRandomChapter", RAW, r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> dir : where("loreDirs", "courseId", r.f("courseId"))) out.add(m("id", s(dir, "id"), "name", s(dir, "name"), "childList", List.of()));
            return m("data", out, "code", "S0000", "msg", "操作成功");
        });
        // the knowledge points of a chapter ("" for all) with their question counts by type
        action("getRandomLoreInfo", RAW, r -> {
            r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> dir : where("loreDirs", "courseId", r.f("courseId")))
                if (r.f("chapterId", "").isEmpty() || r.f("chapterId").equals(s(dir, "id")))
                    for (Map<String, Object> li : L(dir, "infos")) {
                        Map<String, Object> v = m("loreInfoId", s(li, "id"), "loreInfoName", s(li, "name"));
                        for (String t : Learning.TYPES) v.put(t + "Num", questions(List.of(li), t).size());
                        out.add(v);
                    }
            return m("data", out, "code", "S0000", "msg", "操作成功");
        });
    }

    /** The seeded questions that the knowledge points name, of one type. */
    static List<Map<String, Object>> questions(List<Map<String, Object>> infos, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> li : infos)
            for (String id : strings(li, "questions")) {
                Map<String, Object> q = question(id);
                if (q != null && s(q, "type").equals(type) && !out.contains(q)) out.add(q);
            }
        return out;
    }

    static Map<String, Object> question(String id) {
        for (Map<String, Object> hw : t("homework")) for (Map<String, Object> q : L(hw, "questions")) if (s(q, "id").equals(id)) return q;
        return null;
    }

    /** A random draw: each type's count of questions, at its score, from the chosen knowledge points (all when none). */
    static void draw(Map<String, Object> hw) {
        List<?> ids = hw.get("loreInfoIds") instanceof List<?> l ? l : List.of();
        List<Map<String, Object>> infos = new ArrayList<>();
        for (Map<String, Object> dir : where("loreDirs", "courseId", s(hw, "courseId")))
            for (Map<String, Object> li : L(dir, "infos")) if (ids.isEmpty() || ids.contains(s(li, "id"))) infos.add(li);
        List<Object> list = new ArrayList<>();
        for (String t : Learning.TYPES) {
            List<Map<String, Object>> pool = questions(infos, t);
            Collections.shuffle(pool, random);
            for (Map<String, Object> q : pool.subList(0, Math.min(i(hw, t + "Num"), pool.size()))) {
                Map<String, Object> c = new LinkedHashMap<>(q);
                c.put("score", d(hw, t + "Score"));
                list.add(c);
            }
        }
        hw.put("questions", list);
    }

    /** The form fields of a create or update; the random-draw counts and scores only when sent. */
    static void edit(Map<String, Object> hw, Req r) {
        for (String k : List.of("title", "startDate", "endDate", "validType", "answerShowType", "homeworkCategory", "questionCreateType")) hw.put(k, r.f(k, s(hw, k, "")));
        hw.put("subjectType", r.f("homeworkType", subject(hw)));
        hw.put("scoreShowAnswer", Integer.parseInt(r.f("scoreShowAnswer", "-1")));
        hw.put("redoNumShowAnswer", Integer.parseInt(r.f("redoNumShowAnswer", "-1")));
        for (String t : Learning.TYPES) {
            if (r.f(t + "Num") != null) hw.put(t + "Num", Integer.parseInt(r.f(t + "Num")));
            if (r.f(t + "Score") != null) hw.put(t + "Score", Double.parseDouble(r.f(t + "Score")));
        }
        if (r.f("loreInfoIds") != null) hw.put("loreInfoIds", Http.READ.fromJson(r.f("loreInfoIds"), List.class));
        if (time(s(hw, "endDate")) <= time(s(hw, "startDate"))) throw fail("500", "结束时间需大于开始时间");
        if ("0".equals(s(hw, "questionCreateType")) && r.f("danxuanNum") != null) draw(hw);
    }

    static Map<String, Object> saved(Map<String, Object> hw, String msg) {
        return m("itemObj", m("id", s(hw, "itemId"), "itemInfoObj", itemInfo(hw), "level", 3, "title", s(hw, "title"), "wareType", "tk", "wareTypeName", "作业"),
                "returnCode", "S0000", "returnMessage", msg);
    }

    /** "0" question-bank homework (questions picked by the teacher in the app), "2" subjective, "1" objective. */
    static String subject(Map<String, Object> hw) {
        return s(hw, "subjectType", Learning.hasWenda(hw) ? "2" : "0");
    }

    /** A row of the homework centre (HomeworkModel). */
    static Map<String, Object> row(Map<String, Object> hw) {
        int e = Learning.expire(hw);
        return m("endDateTime", s(hw, "endDate"), "homeworkType", s(hw, "homeworkCategory", "0"), "id", s(hw, "id"), "isExpire", e == 3 ? "2" : String.valueOf(e),
                "itemId", s(hw, "itemId"), "questionCreateType", s(hw, "questionCreateType", "2"), "startDateTime", s(hw, "startDate"),
                "status", s(hw, "validType", "1"), "subjectType", subject(hw), "title", s(hw, "title"),
                "waitAuditCount", TeacherReview.rows(hw, 0, false).size(), "questionCount", L(hw, "questions").size());
    }

    /** HomeworkInfoModel. */
    static Map<String, Object> info(Map<String, Object> hw) {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> q : L(hw, "questions")) ids.add(s(q, "id"));
        Map<String, Object> v = m("answerShowType", s(hw, "answerShowType", "1"), "endDate", s(hw, "endDate"), "homeworkCategory", s(hw, "homeworkCategory", "0"),
                "homeworkType", subject(hw), "id", s(hw, "id"), "questionCount", ids.size(), "questionCreateType", s(hw, "questionCreateType", "2"),
                "questionItemList", ids, "redoNumShowAnswer", hw.containsKey("redoNumShowAnswer") ? i(hw, "redoNumShowAnswer") : -1,
                "scoreShowAnswer", hw.containsKey("scoreShowAnswer") ? i(hw, "scoreShowAnswer") : -1, "startDate", s(hw, "startDate"),
                "title", s(hw, "title"), "validType", s(hw, "validType", "1"));
        for (String t : Learning.TYPES) {
            if (hw.containsKey(t + "Num")) v.put(t + "Num", i(hw, t + "Num"));
            if (hw.containsKey(t + "Score")) v.put(t + "Score", d(hw, t + "Score"));
        }
        return v;
    }

    static Map<String, Object> itemInfo(Map<String, Object> hw) {
        return m("homeworkInfoObj", info(hw), "title", s(hw, "title"), "id", s(hw, "id"));
    }

    static List<Map<String, Object>> sections(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ch : L(c, "chapters")) out.addAll(L(ch, "sections"));
        return out;
    }

    static Map<String, Object> section(Map<String, Object> c, String id) {
        for (Map<String, Object> sec : sections(c)) if (s(sec, "id").equals(id)) return sec;
        return null;
    }

    /** ChapterObj: the chapter tree and, for hw, the chapter and section its item sits in. */
    static Map<String, Object> chapters(Map<String, Object> c, Map<String, Object> hw) {
        List<Object> list = new ArrayList<>();
        Map<String, Object> at = null;
        int ci = 0;
        for (Map<String, Object> ch : L(c, "chapters")) {
            List<Object> secs = new ArrayList<>();
            int si = 0;
            for (Map<String, Object> sec : L(ch, "sections")) {
                secs.add(m("id", s(sec, "id"), "parentId", s(ch, "id"), "sequence", String.valueOf(++si), "theLevel", "2", "title", s(sec, "title")));
                String prev = "";
                for (Map<String, Object> it : L(sec, "items")) {
                    if (hw != null && s(hw, "itemId").equals(s(it, "id")))
                        at = m("chapterId", s(ch, "id"), "sectionId", s(sec, "id"), "itemId", s(it, "id"), "prevItemId", prev);
                    prev = s(it, "id");
                }
            }
            list.add(m("childList", secs, "id", s(ch, "id"), "parentId", "0", "sequence", String.valueOf(++ci), "theLevel", "1", "title", s(ch, "title")));
        }
        return m("chapterDataList", list, "homeworkConfig", m("defaultHomeWorkType", 0, "isSelctHomeWorkType", true, "totalCount", list.size()),
                "chapterSectionItem", at);
    }
}
