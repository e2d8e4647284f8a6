// Backend stand-in for the legacy learning service (API.action / studentDataAPI.action, chosen by
// functionCode): the course tree with the user's progress, learning records, check-in, course
// notes and questions, homework, self-tests and questionnaires, scored from the stored answers.
package server;

import static server.Http.Wrapper.*;
import static server.Http.action;
import static server.Http.on;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.*;
import server.Http.Raw;
import server.Http.Req;

final class Learning extends Store {
    static final String[] TYPES = {"danxuan", "duoxuan", "panduan", "wenda"};

    static void routes() {
        on("GET", "/userPage/userEnterClass", RAW, r -> {
            Map<String, Object> cl = find("classes", "id", r.f("teachingClassId"));
            String html = cl == null ? "<html><body>课程不存在</body></html>"
                    : "<html><script>location.href=\"/learning/webapp/home?courseId=" + s(cl, "courseId") + "\"</script></html>";
            return new Raw(200, "text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });
        action("courseLearn", TEACH, r -> intro(r.user(), course(r)));
        action("queryItemDetail", TEACH, r -> node(r.user(), course(r), r.f("itemId")));
        action("sendLearningRecord", TEACH, r -> {
            Map<String, Object> p = progress(r.user(), course(r), r.f("itemId"));
            // each record runs from where the lesson was opened, so they overlap: progress reaches the furthest end
            double end = Double.parseDouble(r.f("endTime", "0"));
            p.put("satisfied", Math.min(Math.max(d(p, "satisfied"), end), d(item(course(r), r.f("itemId")), "totalTime")));
            p.put("lastPosition", r.f("currentTime", "0"));
            return ok(null, "记录成功");
        });
        action("sendVideoLearnRecord", TEACH, r -> {
            Map<String, Object> p = progress(r.user(), course(r), r.f("itemId"));
            double total = d(item(course(r), r.f("itemId")), "totalTime");
            p.put("satisfied", Math.min(Math.max(d(p, "satisfied"), Double.parseDouble(r.f("recordCount", "0"))), total));
            p.put("lastPosition", r.f("playPosition", "0"));
            return ok(null, "记录成功");
        });
        action("lookOverCourseItem", TEACH, r -> {
            progress(r.user(), course(r), r.f("courseItemId")).put("viewed", true);
            return ok(null, null);
        });
        action("getTeachingClassDeclare", TEACH, r -> {
            boolean first = where("progress", "ssoId", r.uid()).stream().noneMatch(p -> Objects.equals(s(p, "courseId"), s(course(r), "id")));
            return ok(null, null).with("declare", first ? 1 : 0);
        });
        action("sendVideoPopupTopic", TEACH, r -> {
            progress(r.user(), course(r), r.f("itemId")).put("popups", Courses.ids(r.f("topicIds")));
            return ok(null, null);
        });
        on("GET", "/teaching-service/teaching/course/item/removeCacheItemId/{}", MIX, r -> {
            for (Map<String, Object> p : where("progress", "ssoId", r.uid())) if (r.p(0).equals(s(p, "itemId"))) p.remove("lastPosition");
            return true;
        });

        // check-in
        action("queryCourseSign", TEACH, r -> signs(r.uid(), s(course(r), "id")));
        action("submitSignIn", TEACH, r -> {
            String c = s(course(r), "id"), today = LocalDate.now().toString();
            for (Map<String, Object> sg : where("signs", "ssoId", r.uid()))
                if (c.equals(s(sg, "courseId")) && today.equals(s(sg, "date"))) throw fail("500", "今天已经签到过了");
            insert("signs", m("ssoId", r.uid(), "courseId", c, "date", today));
            return ok(signs(r.uid(), c), "签到成功");
        });

        // course notes and questions
        action("note", TEACH, r -> {
            String me = r.uid(), c = s(course(r), "id"), type = r.f("type", "all");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : where("notes", "courseId", c)) {
                boolean mine = me.equals(s(n, "loginId"));
                if (type.equals("own") ? mine : mine || "0".equals(s(n, "secret"))) list.add(note(n));
            }
            Collections.reverse(list);
            int p = r.i("page", 1), size = r.i("pageSize", 10);
            return m("dataList", list.subList(Math.min((p - 1) * size, list.size()), Math.min(p * size, list.size())), "totalSize", list.size());
        });
        action("noteDetail", TEACH, r -> {
            Map<String, Object> n = get("notes", r.f("noteId"));
            if (!"0".equals(s(n, "secret")) && !r.uid().equals(s(n, "loginId"))) throw fail("500", "该笔记未公开");
            return m("itemObj", note(n));
        });
        action("createNewNote", TEACH, r -> {
            Map<String, Object> n = insert("notes", m("courseId", s(course(r), "id"), "loginId", r.uid(), "title", need(r.f("title"), "请输入标题"),
                    "content", need(r.f("content"), "请输入内容"), "secret", r.f("secret", "0"), "tagList", new ArrayList<>(r.all("tagList")),
                    "createDate", now(), "isRecommend", 0));
            return ok(note(n), "保存成功");
        });
        action("question", TEACH, r -> {
            String me = r.uid(), type = r.f("type", "all");
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> q : where("questions", "courseId", s(course(r), "id")))
                if (!type.equals("own") || me.equals(s(q, "userId"))) list.add(question(q));
            int p = r.i("page", 1), size = r.i("pageSize", 10);
            return m("dataList", list.subList(Math.min((p - 1) * size, list.size()), Math.min(p * size, list.size())), "totalSize", list.size());
        });
        action("questionDetail", TEACH, r -> question(get("questions", r.f("questionId"))));

        // homework
        action("queryHomeworkListForApp", RAW, r -> {
            Map<String, Object> u = r.user(), c = course(r);
            String q = r.f("queryType", "");
            List<Object> chapters = new ArrayList<>();
            for (Map<String, Object> ch : L(c, "chapters")) {
                List<Object> list = new ArrayList<>();
                for (Map<String, Object> sec : L(ch, "sections"))
                    for (Map<String, Object> it : L(sec, "items")) {
                        if (!"tk".equals(s(it, "wareType"))) continue;
                        Map<String, Object> row = homeworkRow(u, it, ch, sec);
                        int st = i(row, "homeworkStatus");
                        if (q.equals("undo") && st != 0 || q.equals("unmarked") && st != 1 || q.equals("marked") && st != 3) continue;
                        list.add(row);
                    }
                if (!list.isEmpty()) chapters.add(m("chapterId", s(ch, "id"), "chapterName", s(ch, "title"), "sequence", String.valueOf(chapters.size() + 1), "homeworkList", list));
            }
            return m("returnCode", "S0000", "returnMessage", "操作成功", "chapterList", chapters);
        });
        action("queryHomeworkList", RAW, r -> {
            Map<String, Object> u = r.user(), c = course(r);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> ch : L(c, "chapters"))
                for (Map<String, Object> sec : L(ch, "sections"))
                    for (Map<String, Object> it : L(sec, "items")) if ("tk".equals(s(it, "wareType"))) list.add(homeworkRow(u, it, ch, sec));
            return m("returnCode", "S0000", "returnMessage", "操作成功", "homeworkDataList", list);
        });
        action("doHomework", TEACH, r -> {
            Map<String, Object> u = r.user(), hw = get("homework", r.f("homeworkId")), sub = submission(u, hw);
            if (sub != null && i(sub, "redoNum") >= i(hw, "allowRedoNum") && i(hw, "allowRedoNum") != -1) throw fail("500", "已达到提交次数上限");
            return homeworkView(u, hw, false);
        });
        action("submitHomeworkNew", TEACH, r -> submitHomework(r, need(r.f("paperId", r.f("homeworkId")), "缺少作业")));
        action("submitHomework", TEACH, r -> submitHomework(r, need(r.f("homeworkId"), "缺少作业")));
        action("showHomework", TEACH, r -> {
            Map<String, Object> u = r.user(), hw = get("homework", r.f("homeworkId"));
            if (submission(u, hw) == null) throw fail("500", "尚未提交该作业");
            return homeworkView(u, hw, true);
        });
        on("POST", "/teaching-service/teaching/pcpHomeworkSubject/findPcpHomework", MIX, r -> {
            Map<String, Object> hw = get("homework", r.j("homeworkId"));
            if (!"4".equals(s(hw, "homeworkType"))) throw fail("500", "该作业不是编程作业");
            return m("homeworkObj", pick(hw, "id", "title", "startDate", "endDate"), "questionList", List.of());
        });

        // self-tests
        action("queryTestingList", TEACH, r -> {
            Map<String, Object> u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> t : where("tests", "courseId", s(course(r), "id"))) out.add(testRow(u, t));
            return out;
        });
        action("doTesting", TEACH, r -> {
            Map<String, Object> u = r.user(), t = get("tests", r.f("testId")), run = run(u, t, true);
            if (!b(run, "doing")) {
                if (i(t, "allowRedoNum") != -1 && i(run, "redoNum") >= i(t, "allowRedoNum")) throw fail("500", "已达到作答次数上限");
                run.putAll(m("doing", true, "answers", new LinkedHashMap<>(), "start", System.currentTimeMillis(), "startDate", now()));
            }
            return testView(u, t, false);
        });
        action("updateTestingAnswer", TEACH, r -> {
            Map<String, Object> run = run(r.user(), get("tests", r.f("testId")), false);
            if (run == null || !b(run, "doing")) throw fail("500", "自测未开始");
            run.put("answers", answers(r.f("userAnswerJSONString")));
            return ok(null, "已保存");
        });
        action("updateAndSaveTestingAnswer", TEACH, r -> {
            Map<String, Object> u = r.user(), t = get("tests", r.f("testId")), run = run(u, t, false);
            if (run == null || !b(run, "doing")) throw fail("500", "自测未开始");
            Map<String, Object> ans = answers(r.f("userAnswerJSONString"));
            double score = 0;
            for (Map<String, Object> q : L(t, "questions")) score += grade(q, ans.get(s(q, "id")));
            run.putAll(m("doing", false, "answers", ans, "score", score, "doStatus", 2, "redoNum", i(run, "redoNum") + 1, "submitDate", now(),
                    "used", (int) ((System.currentTimeMillis() - (long) d(run, "start")) / 1000)));
            return ok(m("score", score), "提交成功");
        });
        action("confirmTestingScore", TEACH, r -> {
            Map<String, Object> run = run(r.user(), get("tests", r.f("testId")), false);
            if (run == null || i(run, "doStatus") != 2) throw fail("500", "自测尚未提交");
            run.put("confirmed", true);
            return ok(m("score", d(run, "score")), null);
        });
        action("showTestingAnswer", TEACH, r -> {
            Map<String, Object> u = r.user(), t = get("tests", r.f("testId")), run = run(u, t, false);
            if (run == null || i(run, "doStatus") != 2) throw fail("500", "自测尚未提交");
            return testView(u, t, true);
        });

        // questionnaires
        action("questionnaire", TEACH, r -> {
            Map<String, Object> u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> q : where("questionnaires", "courseId", s(course(r), "id"))) {
                Map<String, Object> row = pick(q, "id", "title", "startDate", "endDate", "courseId");
                row.putAll(m("imageUrl", "/img/" + s(q, "id") + ".png", "isDo", qtnAnswer(u, q) != null, "isExpire", expire(q) == 3 ? 2 : expire(q), "lockedIsExpire", 2,
                        "participationNum", where("qtnAnswers", "tpId", s(q, "id")).size()));
                out.add(row);
            }
            return m("dataList", out);
        });
        action("doQuestionnaire", TEACH, r -> {
            Map<String, Object> u = r.user(), q = get("questionnaires", r.f("tpId"));
            if (qtnAnswer(u, q) != null) throw fail("500", "您已填写过该问卷");
            return qtnView(q, null);
        });
        action("submitQuestionnaire", TEACH, r -> {
            Map<String, Object> u = r.user(), q = get("questionnaires", r.f("tpId"));
            if (qtnAnswer(u, q) != null) throw fail("500", "您已填写过该问卷");
            insert("qtnAnswers", m("ssoId", s(u, "ssoId"), "tpId", s(q, "id"), "answers", answers(r.f("userAnswerJSONString")), "time", now()));
            return ok(null, "提交成功");
        });
        action("showQuestionnaire", TEACH, r -> {
            Map<String, Object> u = r.user(), q = get("questionnaires", r.f("tpId")), a = qtnAnswer(u, q);
            if (a == null) throw fail("500", "尚未填写该问卷");
            return qtnView(q, map(a.get("answers")));
        });
    }

    static Map<String, Object> course(Req r) { return get("courses", need(r.f("courseId"), "缺少课程")); }

    /** Every lesson item of a course, in order. */
    static List<Map<String, Object>> items(Map<String, Object> c) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> ch : L(c, "chapters")) for (Map<String, Object> sec : L(ch, "sections")) out.addAll(L(sec, "items"));
        return out;
    }

    static Map<String, Object> item(Map<String, Object> c, String id) {
        for (Map<String, Object> it : items(c)) if (Objects.equals(s(it, "id"), id)) return it;
        throw fail("500", "课程内容不存在");
    }

    static Map<String, Object> progress(Map<String, Object> u, Map<String, Object> c, String itemId) {
        item(c, itemId);
        for (Map<String, Object> p : where("progress", "ssoId", s(u, "ssoId"))) if (Objects.equals(s(p, "itemId"), itemId)) return touch(u, c, p);
        return touch(u, c, insert("progress", m("ssoId", s(u, "ssoId"), "courseId", s(c, "id"), "itemId", itemId, "satisfied", 0.0)));
    }

    private static Map<String, Object> touch(Map<String, Object> u, Map<String, Object> c, Map<String, Object> p) {
        p.put("time", now());
        u.put("last:" + s(c, "id"), s(p, "itemId"));
        return p;
    }

    static Map<String, Object> progressOf(Map<String, Object> u, String itemId) {
        for (Map<String, Object> p : where("progress", "ssoId", s(u, "ssoId"))) if (Objects.equals(s(p, "itemId"), itemId)) return p;
        return m();
    }

    /** A course counts as finished when every video is watched to the end and every other page seen. */
    static boolean finished(Map<String, Object> u, Map<String, Object> c) {
        List<Map<String, Object>> all = items(c);
        for (Map<String, Object> it : all) {
            Map<String, Object> p = progressOf(u, s(it, "id"));
            String w = s(it, "wareType");
            if (w.equals("jz") ? d(p, "satisfied") < d(it, "totalTime") : List.of("text", "doc", "link", "cms").contains(w) && !b(p, "viewed")) return false;
        }
        return !all.isEmpty();
    }

    static int expire(Map<String, Object> x) {
        long now = System.currentTimeMillis();
        return time(s(x, "startDate")) > now ? 0 : time(s(x, "endDate")) < now ? 1 : 3;
    }

    /** The course tree as CourseIntroModel, each item carrying this user's state. */
    static Object intro(Map<String, Object> u, Map<String, Object> c) {
        Map<String, Object> cl = get("classes", s(c, "teachingClassId"));
        List<Object> chapters = new ArrayList<>();
        String last = s(u, "last:" + s(c, "id")), lastCh = null, lastSec = null;
        for (Map<String, Object> ch : L(c, "chapters")) {
            List<Object> sections = new ArrayList<>();
            for (Map<String, Object> sec : L(ch, "sections")) {
                List<Object> its = new ArrayList<>();
                for (Map<String, Object> it : L(sec, "items")) {
                    its.add(itemView(u, it, its.size() + 1));
                    if (Objects.equals(s(it, "id"), last)) { lastCh = s(ch, "id"); lastSec = s(sec, "id"); }
                }
                sections.add(m("id", s(sec, "id"), "title", s(sec, "title"), "sequence", sections.size() + 1, "theLevel", 2, "itemList", its));
            }
            chapters.add(m("id", s(ch, "id"), "title", s(ch, "title"), "sequence", chapters.size() + 1, "theLevel", 1, "lockedIsExpire", 2,
                    "lockStartDate", s(cl, "startDate"), "lockEndDate", s(cl, "endDate"), "sectionList", sections));
        }
        Map<String, Object> sg = signs(s(u, "ssoId"), s(c, "id"));
        return m("courseId", s(c, "id"), "courseCode", s(cl, "learningCode"), "courseName", s(c, "name"), "courseImageUrl", s(c, "imgUrl"),
                "courseSite", s(cl, "schoolName"), "chapterList", chapters, "courseIntroList", List.of(m("title", "课程简介", "content", s(c, "introduce"))),
                "allowStudentReplyQuestion", "1", "authCode", s(u, "ssoId"), "flagCourseEnd", time(s(cl, "endDate")) < System.currentTimeMillis(),
                "hasKs", false, "hasLive", i(cl, "flagClassTypeCode") >= 3, "isJZ", true, "isStrictModel", false, "showCompleteHint", finished(u, c),
                "lastRecord", last == null ? null : m("lastChapterId", lastCh, "lastSectionId", lastSec, "lastItemId", last),
                "shareUrl", "https://www.portal.example/m/course/" + s(c, "id"), "showSignIn", true, "signList", sg.get("signList"),
                "todaySign", sg.get("todaySign"), "liveThreshold", 0, "testThreshold", 0, "videoPageEventType", 0);
    }

    static Map<String, Object> itemView(Map<String, Object> u, Map<String, Object> it, int seq) {
        Map<String, Object> p = progressOf(u, s(it, "id"));
        String w = s(it, "wareType");
        Map<String, Object> v = pick(it, "id", "title", "wareType", "videoUrl", "totalTime", "note", "homeworkId", "datumList");
        v.putAll(m("sequence", seq, "theLevel", 3, "lockedIsExpire", 2, "satisfied", d(p, "satisfied"), "lastPosition", s(p, "lastPosition"),
                "viewed", b(p, "viewed"), "status", w.equals("jz") && d(p, "satisfied") >= d(it, "totalTime") || b(p, "viewed") ? "2" : "0",
                "previewImageUrl", "/img/" + s(it, "id") + ".png", "itemQuantity", L(it, "popups").stream().mapToInt(g -> L(g, "topicList").size()).sum()));
        if (w.equals("tk")) v.putAll(homeworkState(u, get("homework", s(it, "homeworkId"))));
        // a teacher's catalogue counts a running homework as 2, as the homework centre's rows do
        if (w.equals("tk") && "TEACHER".equals(s(u, "roleType")) && i(v, "isExpire") == 3) v.put("isExpire", 2);
        if (w.equals("st")) {
            Map<String, Object> t = get("tests", s(it, "homeworkId")), run = run(u, t, false);
            v.putAll(m("doStatus", run == null ? 0 : i(run, "doStatus"), "isDoing", run != null && b(run, "doing"), "isExpire", expire(t),
                    "score", run == null || i(run, "doStatus") != 2 ? null : str(d(run, "score")), "allowRedoNum", i(t, "allowRedoNum"),
                    "redoNum", run == null ? 0 : i(run, "redoNum"), "startDate", s(t, "startDate"), "endDate", s(t, "endDate")));
        }
        if (w.equals("tp")) {
            Map<String, Object> q = get("questionnaires", s(it, "homeworkId"));
            v.putAll(m("isDo", qtnAnswer(u, q) != null, "isExpire", expire(q), "startDate", s(q, "startDate"), "endDate", s(q, "endDate")));
        }
        return v;
    }

    /** A video item as LearningNodeModel; other items as their page. */
    static Object node(Map<String, Object> u, Map<String, Object> c, String itemId) {
        Map<String, Object> it = item(c, itemId), p = progressOf(u, itemId);
        List<String> done = strings(p, "popups");
        List<Object> groups = new ArrayList<>(), doneGroups = new ArrayList<>();
        for (Map<String, Object> g : L(it, "popups")) {
            boolean hasDo = false;
            for (Map<String, Object> q : L(g, "topicList")) hasDo |= done.contains(s(q, "id"));
            int t = i(g, "showTime");
            Map<String, Object> view = m("hasDo", hasDo, "showTime", t, "showTimeStr", String.format("%02d:%02d", t / 60, t % 60), "topicList", g.get("topicList"));
            (hasDo ? doneGroups : groups).add(view);
        }
        String url = s(it, "videoUrl");
        return m("itemObj", m("wareType", s(it, "wareType"), "detailTitle", s(it, "title"), "videoUrl", url, "previewImageUrl", "/img/" + itemId + ".png",
                "alwaysShowClarity", false, "canDragger", true, "captionList", List.of(), "showLearnTrack", true, "showPlaybackRate", true,
                "danmakuConfig", m("danmakuCount", 0, "isBannedPost", true, "isShow", false), "marqueeConfig", m("type", 0),
                "learnRecordObj", m("completeStatus", d(p, "satisfied") >= d(it, "totalTime") ? "2" : "1", "satisfied", d(p, "satisfied"),
                        "studyTime", (int) d(p, "satisfied")),
                "playUrlSource", m("m3u8", List.of(), "mp4", url == null ? List.of() : List.of(m("name", "标清", "type", "mp4", "url", url))),
                "popupQuestionObj", m("topicGroupList", groups, "hasDoTopicGroupList", doneGroups, "hintContents", "", "hintTimes", "0", "isShowHint", false)));
    }

    static Map<String, Object> signs(String sso, String courseId) {
        String month = LocalDate.now().toString().substring(0, 7);
        List<Integer> days = new ArrayList<>();
        for (Map<String, Object> sg : where("signs", "ssoId", sso))
            if (courseId.equals(s(sg, "courseId")) && s(sg, "date").startsWith(month)) days.add(Integer.parseInt(s(sg, "date").substring(8)));
        return m("showSignIn", true, "signList", days, "todaySign", days.contains(LocalDate.now().getDayOfMonth()));
    }

    /** A course question with its replies, as ExplainModel. */
    static Map<String, Object> question(Map<String, Object> q) {
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> a : L(q, "replies")) {
            Map<String, Object> by = find("users", "ssoId", s(a, "userId"));
            replies.add(m("id", s(a, "id"), "answerId", s(a, "id"), "questionId", s(q, "id"), "fkSeqId", s(q, "id"), "content", s(a, "content"),
                    "publishDate", s(a, "publishDate"), "reUserId", s(a, "userId"), "reUserName", s(by, "nickName"),
                    "reUserType", s(by, "roleType"), "userPhoto", "/avatar/" + s(a, "userId")));
        }
        Map<String, Object> by = find("users", "ssoId", s(q, "userId"));
        return m("id", s(q, "id"), "title", s(q, "title"), "content", s(q, "content"), "publishDate", s(q, "publishDate"),
                "userId", s(q, "userId"), "userName", s(by, "nickName"), "userType", s(by, "roleType"), "userPhoto", "/avatar/" + s(q, "userId"),
                "flagClose", 0, "flagRecommend", 0, "flagReply", replies.isEmpty() ? 0 : 1, "isCollect", 0,
                "replayCount", replies.size(), "replyList", replies);
    }

    static Map<String, Object> note(Map<String, Object> n) {
        Map<String, Object> by = find("users", "ssoId", s(n, "loginId"));
        Map<String, Object> v = pick(n, "id", "courseId", "title", "content", "secret", "tagList", "createDate", "isRecommend", "loginId");
        v.putAll(m("updateDate", s(n, "createDate"), "createUsername", s(by, "nickName", ""), "userPhoto", "/avatar/" + s(n, "loginId")));
        return v;
    }

    // ---- homework ----

    static Map<String, Object> submission(Map<String, Object> u, Map<String, Object> hw) {
        for (Map<String, Object> sb : where("submissions", "ssoId", s(u, "ssoId"))) if (Objects.equals(s(sb, "homeworkId"), s(hw, "id"))) return sb;
        return null;
    }

    static boolean hasWenda(Map<String, Object> hw) {
        for (Map<String, Object> q : L(hw, "questions")) if ("wenda".equals(s(q, "type"))) return true;
        return false;
    }

    /** 0 not done, 1 waiting for the teacher (subjective answers), 3 scored. */
    static int status(Map<String, Object> sub) { return sub == null ? 0 : i(sub, "status"); }

    static Map<String, Object> homeworkState(Map<String, Object> u, Map<String, Object> hw) {
        Map<String, Object> sub = submission(u, hw);
        int st = status(sub);
        return m("homeworkType", s(hw, "homeworkType", "0"), "homeworkIscheck", st == 0 ? 3 : st == 1 ? 0 : 1, "isExpire", expire(hw),
                "score", st == 3 ? str(d(sub, "score")) : null, "allowRedoNum", i(hw, "allowRedoNum"), "redoNum", sub == null ? 0 : i(sub, "redoNum"),
                "isWenda", hasWenda(hw), "startDate", s(hw, "startDate"), "endDate", s(hw, "endDate"));
    }

    static Map<String, Object> homeworkRow(Map<String, Object> u, Map<String, Object> it, Map<String, Object> ch, Map<String, Object> sec) {
        Map<String, Object> hw = get("homework", s(it, "homeworkId")), sub = submission(u, hw);
        return m("id", s(hw, "id"), "itemId", s(it, "id"), "title", s(hw, "title"), "chapterTitle", s(ch, "title"), "sectionTitle", s(sec, "title"),
                "startDate", s(hw, "startDate"), "endDate", s(hw, "endDate"), "isExpire", expire(hw), "lockedIsExpire", 2,
                "allowRedo", i(hw, "allowRedoNum") != 0, "bianChengAllowRedo", false, "allowRedoNum", i(hw, "allowRedoNum"),
                "redoNum", sub == null ? 0 : i(sub, "redoNum"), "allowShowHomework", true, "answerShowType", "1", "hasWenda", hasWenda(hw),
                "homeworkCategory", 0, "homeworkStatus", status(sub), "homeworkType", Integer.parseInt(s(hw, "homeworkType", "0")),
                "questionCreateType", "0", "rejectRemark", "", "message", "", "score", sub == null ? 0.0 : d(sub, "score"), "showTkScore", true);
    }

    static Object homeworkView(Map<String, Object> u, Map<String, Object> hw, boolean result) {
        Map<String, Object> sub = submission(u, hw), ans = sub == null ? m() : map(sub.get("answers"));
        Map<String, Object> lists = new LinkedHashMap<>();
        double objective = 0, subjective = 0, total = 0;
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> q : L(hw, "questions")) {
            Object a = result ? ans.get(s(q, "id")) : null;
            double got = result ? grade(q, a) : 0;
            total += d(q, "score");
            if ("wenda".equals(s(q, "type"))) subjective += got; else objective += got;
            L(lists, s(q, "type") + "List").add(question(q, result, a, got));
            if (result) items.add(m("id", s(q, "id"), "type", s(q, "type"), "sanswer", s(q, "answer"), "sscore", str(d(q, "score")),
                    "uanswer", normal(a), "uscore", str(got), "uanswerArea", "wenda".equals(s(q, "type")) ? str(a) : null));
        }
        Map<String, Object> cl = get("classes", s(get("courses", s(hw, "courseId")), "teachingClassId"));
        Map<String, Object> obj = m("id", s(hw, "id"), "title", s(hw, "title"), "explainContent", s(hw, "explainContent", ""), "allowRedo", true,
                "allowRedoNum", i(hw, "allowRedoNum"), "redoNum", sub == null ? 0 : i(sub, "redoNum"), "redoNumber", sub == null ? 0 : i(sub, "redoNum"),
                "residue", Math.max(0, i(hw, "allowRedoNum") - (sub == null ? 0 : i(sub, "redoNum"))), "answerShowType", "1", "hasWenda", hasWenda(hw),
                "homeworkCategory", 0, "homeworkStatus", status(sub), "homeworkType", s(hw, "homeworkType", "0"), "isExpire", expire(hw),
                "lastScore", sub == null ? "" : str(d(sub, "score")), "message", "", "questionCreateType", "0", "score", sub == null ? 0.0 : d(sub, "score"),
                "showTkScore", true, "startDate", s(hw, "startDate"), "endDate", s(hw, "endDate"), "status", status(sub), "allowShowHomework", true,
                "documentTitleAlias", s(cl, "name"));
        Map<String, Object> qo = m("showTimestamp", String.valueOf(System.currentTimeMillis()), "isTranscodeFile", false, "swfUrl", "",
                "keGuanTiScore", str(objective), "zhuGuanTiScore", str(subjective), "score", str(total), "totalNote", "");
        for (String t : TYPES) qo.put(t + "List", lists.getOrDefault(t + "List", new ArrayList<>()));
        Http.Ok out = ok(null, null).with("homeworkObj", obj).with("questionObj", qo).with("nodeObj", nodeOf(hw));
        if (result) out.with("userAnswerObject", m("items", items, "keGuanTi", str(objective), "zhuGuanTi", str(subjective),
                "totalscore", str(d(sub, "score")), "totalnote", status(sub) == 1 ? "主观题待老师批改" : ""));
        return out;
    }

    static Map<String, Object> nodeOf(Map<String, Object> hw) {
        Map<String, Object> c = get("courses", s(hw, "courseId"));
        int ci = 0;
        for (Map<String, Object> ch : L(c, "chapters")) {
            ci++;
            int si = 0;
            for (Map<String, Object> sec : L(ch, "sections")) {
                si++;
                for (Map<String, Object> it : L(sec, "items"))
                    if (s(hw, "id").equals(s(it, "homeworkId")))
                        return m("chpId", s(ch, "id"), "chpName", s(ch, "title"), "chpSeq", ci, "secId", s(sec, "id"), "secName", s(sec, "title"), "secSeq", si);
            }
        }
        return null;
    }

    /** A question as the app parses it; answers only once it is handed in. */
    static Map<String, Object> question(Map<String, Object> q, boolean result, Object answer, double got) {
        List<Object> opts = new ArrayList<>();
        List<String> right = Arrays.asList(normal(q.get("answer")).split(""));
        List<String> texts = strings(q, "options");
        for (int k = 0; k < texts.size(); k++) {
            String idx = String.valueOf((char) ('A' + k));
            opts.add(m("index", idx, "indexName", idx, "content", texts.get(k), "title", texts.get(k), "isAnswer", result && right.contains(idx)));
        }
        return m("id", s(q, "id"), "storeQuestionId", s(q, "id"), "loreInfoId", "", "type", s(q, "type"), "title", s(q, "title"),
                "questionContent", s(q, "title"), "score", d(q, "score"), "sscore", d(q, "score"), "optionList", opts, "topicItemList", opts,
                "answerModel", "", "teacherNote", "", "isDo", answer != null, "sanswer", result ? s(q, "answer") : null,
                "answerAnaly", result ? s(q, "analysis") : null, "uanswer", answer == null ? null : "wenda".equals(s(q, "type")) ? str(answer) : normal(answer),
                "uanswerArea", "wenda".equals(s(q, "type")) ? str(answer) : null, "uscore", got);
    }

    static Object submitHomework(Req r, String homeworkId) {
        Map<String, Object> u = r.user(), hw = get("homework", homeworkId), sub = submission(u, hw);
        if (expire(hw) != 3) throw fail("500", "作业不在提交时间内");
        if (sub != null && i(hw, "allowRedoNum") != -1 && i(sub, "redoNum") >= i(hw, "allowRedoNum")) throw fail("500", "已达到提交次数上限");
        Map<String, Object> ans = answers(r.f("userAnswerJSONString", r.f("questionJson")));
        List<Object> files = new ArrayList<>();
        if (r.parts() != null) for (Http.Part p : r.parts()) if (p.filename() != null) files.add(m("name", p.filename(), "url", keep(p.filename(), p.type(), p.data())));
        double score = 0;
        for (Map<String, Object> q : L(hw, "questions")) score += grade(q, ans.get(s(q, "id")));
        if (sub == null) sub = insert("submissions", m("ssoId", s(u, "ssoId"), "homeworkId", homeworkId));
        sub.putAll(m("answers", ans, "files", files, "score", score, "status", hasWenda(hw) ? 1 : 3, "redoNum", i(sub, "redoNum") + 1, "time", now()));
        return ok(m("score", score), hasWenda(hw) ? "作业已提交，等待老师批改" : "作业提交成功，得分 " + str(score));
    }

    // ---- self-tests ----

    static Map<String, Object> run(Map<String, Object> u, Map<String, Object> t, boolean create) {
        for (Map<String, Object> x : where("testRuns", "ssoId", s(u, "ssoId"))) if (Objects.equals(s(x, "testId"), s(t, "id"))) return x;
        return create ? insert("testRuns", m("ssoId", s(u, "ssoId"), "testId", s(t, "id"), "doStatus", 0, "redoNum", 0)) : null;
    }

    static Map<String, Object> testRow(Map<String, Object> u, Map<String, Object> t) {
        Map<String, Object> run = run(u, t, false), it = null;
        String chapter = "", section = "";
        for (Map<String, Object> ch : L(get("courses", s(t, "courseId")), "chapters"))
            for (Map<String, Object> sec : L(ch, "sections")) for (Map<String, Object> x : L(sec, "items"))
                if (s(t, "id").equals(s(x, "homeworkId"))) { it = x; chapter = s(ch, "title"); section = s(sec, "title"); }
        return m("id", s(t, "id"), "itemId", s(it, "id"), "title", s(t, "title"), "chapterName", chapter, "sectionName", section, "sequence", 1,
                "duration", i(t, "duration") * 60, "startDate", s(t, "startDate"), "endDate", s(t, "endDate"), "expireType", expire(t) == 3 ? 1 : expire(t) * 2, "lockedIsExpire", 2,
                "allowRedoNum", i(t, "allowRedoNum"), "allowShowHomework", true, "doStatus", run == null ? 0 : i(run, "doStatus"),
                "isDoing", run != null && b(run, "doing"), "redoNum", run == null ? 0 : i(run, "redoNum"), "score", run == null ? 0.0 : d(run, "score"));
    }

    static Object testView(Map<String, Object> u, Map<String, Object> t, boolean result) {
        Map<String, Object> run = run(u, t, true), ans = run.get("answers") == null ? m() : map(run.get("answers"));
        Map<String, Object> qo = m("createTime", System.currentTimeMillis(), "workType", "st"), ao = m();
        for (String type : TYPES) { qo.put(type + "List", new ArrayList<>()); ao.put(type + "UserAnswerList", new ArrayList<>()); }
        int right = 0;
        for (Map<String, Object> q : L(t, "questions")) {
            Object a = ans.get(s(q, "id"));
            double got = grade(q, a);
            if (got > 0) right++;
            Map<String, Object> v = question(q, result, a, got);
            if (!result) v.put("uscore", null);
            L(qo, s(q, "type") + "List").add(v);
            if (a != null) L(ao, s(q, "type") + "UserAnswerList").add(m("id", s(q, "id"), "uanswer", normal(a)));
        }
        long left = Math.max(0, i(t, "duration") * 60L - (System.currentTimeMillis() - (long) d(run, "start")) / 1000);
        Map<String, Object> io = m("id", s(t, "id"), "title", s(t, "title"), "workType", "st", "duration", i(t, "duration"), "residue", (int) left,
                "allowRedo", true, "allowRedoNum", i(t, "allowRedoNum"), "redoNum", i(run, "redoNum"), "doStatus", i(run, "doStatus"),
                "isDoing", b(run, "doing"), "score", d(run, "score"), "lastScore", d(run, "score"), "status", i(run, "doStatus"), "submitType", 0,
                "expireType", expire(t), "explainContent", "", "message", "", "warnDuration", 60, "consumptionDuration", i(run, "used"),
                "correctPercent", L(t, "questions").isEmpty() ? 0f : (float) right / L(t, "questions").size(), "startDate", s(t, "startDate"),
                "endDate", s(t, "endDate"), "userStartDate", s(run, "startDate", ""), "userSubmitDate", s(run, "submitDate", ""));
        return m("itemObj", io, "questionObj", qo, "answerObj", ao);
    }

    // ---- questionnaires ----

    static Map<String, Object> qtnAnswer(Map<String, Object> u, Map<String, Object> q) {
        for (Map<String, Object> a : where("qtnAnswers", "ssoId", s(u, "ssoId"))) if (Objects.equals(s(a, "tpId"), s(q, "id"))) return a;
        return null;
    }

    static Object qtnView(Map<String, Object> q, Map<String, Object> ans) {
        Map<String, Object> qo = m("title", s(q, "title"), "danxuanList", new ArrayList<>(), "duoxuanList", new ArrayList<>(), "wendaList", new ArrayList<>());
        for (Map<String, Object> x : L(q, "questions")) {
            List<Object> opts = new ArrayList<>();
            List<String> texts = strings(x, "options");
            for (int k = 0; k < texts.size(); k++) opts.add(m("index", String.valueOf((char) ('A' + k)), "content", texts.get(k), "isAnswer", false));
            Object a = ans == null ? null : ans.get(s(x, "id"));
            String shown = a == null ? null : "wenda".equals(s(x, "type")) ? str(a) : normal(a);
            L(qo, s(x, "type") + "List").add(m("id", s(x, "id"), "title", s(x, "title"), "type", s(x, "type"), "topicItemList", opts,
                    "userAnswers", shown, "uanswer", shown));
        }
        return m("questionObj", qo);
    }

    // ---- answers and scoring ----

    /** Answers sent as {"danxuanUserAnswerList":[{"id":..,"uanswer":..}],...}, plain, URL- or Base64-encoded. */
    static Map<String, Object> answers(String raw) {
        Map<String, Object> out = new LinkedHashMap<>();
        Object json = null;
        String v = raw == null ? "" : raw.trim();
        for (int k = 0; k < 3 && json == null; k++) {
            try { json = Http.READ.fromJson(v, Object.class); } catch (Exception e) { json = null; }
            if (!(json instanceof Map || json instanceof List)) json = null;
            if (json == null) {
                try { v = v.contains("%") ? URLDecoder.decode(v, StandardCharsets.UTF_8) : new String(Base64.getDecoder().decode(v), StandardCharsets.UTF_8); }
                catch (Exception e) { break; }
            }
        }
        List<Object> all = new ArrayList<>();
        if (json instanceof Map<?, ?> mp) for (Object l : mp.values()) { if (l instanceof List<?> list) all.addAll(list); }
        else if (json instanceof List<?> list) all.addAll(list);
        for (Object o : all) if (o instanceof Map<?, ?> a && a.get("id") != null) out.put(str(a.get("id")), a.get("uanswer") != null ? a.get("uanswer") : a.get("uanswerArea"));
        return out;
    }

    /** Option answers as sorted letters: "A|C", "CA", ["A","C"] all give "AC". */
    static String normal(Object a) {
        if (a == null) return "";
        String s = a instanceof List<?> l ? String.join("", l.stream().map(String::valueOf).toList()) : str(a);
        char[] c = s.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        Arrays.sort(c);
        return new String(c);
    }

    /** The score for an answer: full marks for the right options; subjective answers wait for the teacher. */
    static double grade(Map<String, Object> q, Object answer) {
        if (answer == null || "wenda".equals(s(q, "type"))) return 0;
        return normal(answer).equals(normal(q.get("answer"))) ? d(q, "score") : 0;
    }
}
