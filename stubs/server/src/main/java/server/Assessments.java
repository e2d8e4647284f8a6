// Backend stand-in for the assessment service (xinwei-kcp): the assessment centre, enrolment,
// answering (all at once, or one question after another), pausing, submitting and the result.
package server;

import static server.Http.Wrapper.*;
import static server.Http.on;

import java.util.*;
import server.Http.Req;

final class Assessments extends Store {
    static void routes() {
        on("GET", "/xinwei-kcp/category/eventCategory", MIX, r -> categories(null));
        on("GET", "/xinwei-kcp/category/myEventCategory", MIX, r -> {
            Set<String> mine = new HashSet<>();
            for (Map<String, Object> me : mine(r.uid())) mine.add(s(get("assessments", s(me, "eventId")), "categoryId"));
            return categories(mine);
        });
        on("POST", "/xinwei-kcp/kcp_center/list", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : t("assessments")) if (inCategory(r, e)) out.add(card(e, null));
            return page(out, num(r, "pageNo"), num(r, "pageSize"));
        });
        on("GET", "/xinwei-kcp/event/recommendEvaluation", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : t("assessments")) if (b(e, "recommend") && open(e)) out.add(card(e, null));
            return out;
        });
        on("GET", "/xinwei-kcp/kcp_center/info/{}", MIX, r -> {
            Map<String, Object> e = get("assessments", r.p(0));
            Map<String, Object> v = pick(e, "id", "eventName", "eventType", "eventExplain", "introduction", "startTime", "expirationTime", "userLimitTimes");
            v.putAll(m("eventCover", "/img/" + s(e, "id") + ".png", "eventMobileCover", "/img/" + s(e, "id") + ".png", "createUserName", "测评中心",
                    "questionNum", String.valueOf(L(e, "questions").size()), "evaluationTimes", String.valueOf(i(e, "views")), "numLimit", "0",
                    "durationLimit", i(e, "durationLimit") * 60, "planTime", String.valueOf(i(e, "durationLimit")), "salePrice", "0", "specialPrice", "0", "pushEvent", 0, "showType", i(e, "logicFlag"),
                    "tips", s(e, "eventExplain"), "userLimitType", 1, "answerPageNew", 1, "answerPageReport", 1, "answerPageView", 1));
            return v;
        });
        on("POST", "/xinwei-kcp/kcp_center/view", MIX, r -> {
            Map<String, Object> e = get("assessments", r.f("eventId"));
            e.put("views", i(e, "views") + 1);
            return true;
        });
        on("GET", "/xinwei-kcp/dt/getKcpStatus/{}", MIX, r -> {
            Map<String, Object> e = get("assessments", r.p(0));
            return m("eventName", s(e, "eventName"), "status", open(e) ? 1 : 3);
        });
        on("PUT", "/xinwei-kcp/user_kcp/ae_list/{}", MIX, r -> {
            Map<String, Object> e = get("assessments", r.p(0));
            if (!open(e)) throw fail("500", "测评不在开放时间内");
            for (Map<String, Object> me : mine(r.uid())) if (s(e, "id").equals(s(me, "eventId")) && i(me, "status") < 2) return ok(true, "已报名");
            insert("myEvents", m("ssoId", r.uid(), "eventId", s(e, "id"), "status", 0, "answers", new LinkedHashMap<>(), "enrolTime", now()));
            return ok(true, "报名成功");
        });
        on("POST", "/xinwei-kcp/user_kcp/awaiting", MIX, r -> myList(r, 0));
        on("POST", "/xinwei-kcp/user_kcp/ce_list", MIX, r -> myList(r, 2));
        on("POST", "/xinwei-kcp/user_kcp/ee_list", MIX, r -> myList(r, -1));
        on("POST", "/xinwei-kcp/user_kcp/awaitingRecommendList", MIX, r -> {
            Map<String, Object> u = r.user();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> e : t("assessments"))
                if (b(e, "recommend") && open(e) && inCategory(r, e) && !strings(u, "hiddenRecommend").contains(s(e, "id"))
                        && mine(s(u, "ssoId")).stream().noneMatch(me -> s(e, "id").equals(s(me, "eventId")))) out.add(card(e, null));
            return page(out, num(r, "pageNo"), num(r, "pageSize"));
        });
        on("GET", "/xinwei-kcp/user_kcp/e_list/{}", MIX, r -> {
            Map<String, Object> u = r.user();
            if (r.p(0).equals("tj")) {
                for (Map<String, Object> e : t("assessments")) if (b(e, "recommend")) strings(u, "hiddenRecommend").add(s(e, "id"));
                return ok(true, "已清空推荐");
            }
            if (!t("myEvents").removeIf(me -> s(u, "ssoId").equals(s(me, "ssoId")) && (r.p(0).equals(s(me, "id")) || r.p(0).equals(s(me, "eventId")))))
                throw fail("500", "测评不存在");
            return ok(true, "删除成功");
        });
        on("GET", "/xinwei-kcp/user_kcp/check/event", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> me : mine(r.uid()))
                if (i(me, "status") == 1) {
                    Map<String, Object> e = get("assessments", s(me, "eventId"));
                    out.add(m("id", s(me, "id"), "eventId", s(e, "id"), "eventName", s(e, "eventName"), "eventCover", "/img/" + s(e, "id") + ".png",
                            "expirationTime", s(e, "expirationTime"), "startTime", s(me, "startTime"), "fillTime", s(me, "startTime"),
                            "timeLeft", left(me, e), "logicFlag", i(e, "logicFlag")));
                }
            return out;
        });
        on("POST", "/xinwei-kcp/dt/startKcp", MIX, r -> {
            Map<String, Object> e = get("assessments", r.j("eventId"));
            if (!open(e)) throw fail("500", "测评不在开放时间内");
            String me = r.uid();
            Map<String, Object> run = null;
            int done = 0;
            for (Map<String, Object> x : mine(me))
                if (s(e, "id").equals(s(x, "eventId"))) { if (i(x, "status") == 2) done++; else run = x; }
            if (i(e, "userLimitTimes") > 0 && done >= i(e, "userLimitTimes")) throw fail("500", "已达到测评次数上限");
            if (run == null) run = insert("myEvents", m("ssoId", me, "eventId", s(e, "id"), "answers", new LinkedHashMap<>()));
            if (i(run, "status") != 1) run.putAll(m("status", 1, "answers", new LinkedHashMap<>(), "index", 0, "start", System.currentTimeMillis(),
                    "startTime", now(), "entranceType", i(r.jo(), "entranceType")));
            return sheet(run, e, i(run, "index"));
        });
        on("GET", "/xinwei-kcp/dt/continuance/{}", MIX, r -> {
            Map<String, Object> run = run(r, r.p(0));
            if (i(run, "status") != 1) throw fail("500", "该测评已结束");
            return sheet(run, get("assessments", s(run, "eventId")), i(run, "index"));
        });
        on("GET", "/xinwei-kcp/dt/answerRecord/{}", MIX, r -> {
            Map<String, Object> run = run(r, r.p(0));
            return sheet(run, get("assessments", s(run, "eventId")), -1);
        });
        on("POST", "/xinwei-kcp/dt/next", MIX, r -> {
            Map<String, Object> run = doing(r, r.j("myEventId")), e = get("assessments", s(run, "eventId"));
            int at = answer(run, e, r.jo());
            if (at + 1 >= L(e, "questions").size()) throw fail("500", "已经是最后一题");
            run.put("index", at + 1);
            return sheet(run, e, at + 1);
        });
        on("POST", "/xinwei-kcp/dt/pre", MIX, r -> {
            Map<String, Object> run = doing(r, r.j("myEventId")), e = get("assessments", s(run, "eventId"));
            String back = Objects.toString(r.j("preQuestionId"), "");
            int at = index(e, back.isEmpty() ? r.j("questionId") : back);
            if (back.isEmpty()) at--;
            if (at < 0) throw fail("500", "已经是第一题");
            run.put("index", at);
            return sheet(run, e, at);
        });
        on("PUT", "/xinwei-kcp/dt/finish/logical/{}/{}", MIX, r -> {
            // The bridge's hand-in names the assessment as myEventId (as the answer screens do on illogical): then the running attempt is the user's.
            Map<String, Object> run = null;
            for (Map<String, Object> x : mine(r.uid())) if (s(x, "eventId").equals(r.j("myEventId")) && i(x, "status") == 1) run = x;
            if (run == null) run = doing(r, r.j("myEventId"));
            Map<String, Object> e = get("assessments", s(run, "eventId"));
            answer(run, e, r.jo());
            return finish(run, e, r.p(0), r.p(1));
        });
        on("PUT", "/xinwei-kcp/dt/finish/illogical/{}/{}/{}", MIX, r -> {
            // The answer screens name the assessment (not the attempt) as each answer's myEventId: the running attempt is the user's.
            List<Object> list = r.ja();
            Map<String, Object> run = null;
            for (Map<String, Object> x : mine(r.uid())) if (r.p(0).equals(s(x, "eventId")) && i(x, "status") == 1) run = x;
            need(run, "测评未开始");
            Map<String, Object> e = get("assessments", s(run, "eventId"));
            for (Object o : list) answer(run, e, map(o));
            return finish(run, e, r.p(1), r.p(2));
        });
        on("GET", "/xinwei-kcp/dt/result/analysis/{}", MIX, r -> {
            Map<String, Object> run = run(r, r.p(0)), e = get("assessments", s(run, "eventId"));
            if (i(run, "status") != 2) throw fail("500", "测评尚未提交");
            Map<String, Integer> dims = new LinkedHashMap<>();
            int sum = 0;
            for (Map<String, Object> q : L(e, "questions"))
                for (Map<String, Object> o : L(q, "options"))
                    if (chosen(map(run.get("answers")).get(s(q, "id")), s(o, "id"))) {
                        sum += i(o, "optionScore");
                        dims.merge(s(o, "dimension", s(L(e, "dimensions").get(0), "name")), i(o, "optionScore"), Integer::sum);
                    }
            List<Object> list = new ArrayList<>();
            String top = null;
            for (Map<String, Object> dm : L(e, "dimensions")) {
                int score = dims.getOrDefault(s(dm, "name"), 0);
                if (top == null || score > dims.getOrDefault(top, 0)) top = s(dm, "name");
                list.add(m("id", s(dm, "name"), "dimensionName", s(dm, "name") + "：" + score + "分", "suggest", s(dm, "suggest"), "videoList", List.of()));
            }
            int limit = i(e, "userLimitTimes"), done = (int) mine(r.uid()).stream().filter(x -> s(e, "id").equals(s(x, "eventId")) && i(x, "status") == 2).count();
            return m("myEventId", s(run, "id"), "eventName", s(e, "eventName"), "eventType", i(e, "eventType"), "sumScore", sum, "scoreType", 1,
                    "summary", "你的总分为 " + sum + " 分，最突出的是“" + top + "”。", "dimensionList", list, "reportFlag", true,
                    "answerDuration", i(run, "used"), "leftTimes", limit > 0 ? Math.max(0, limit - done) : -1, "answerPageView", 1, "videoList", List.of());
        });
    }

    static int num(Req r, String k) { return i(r.jo(), k) > 0 ? i(r.jo(), k) : k.contains("Size") ? 15 : 1; }

    static boolean open(Map<String, Object> e) {
        long now = System.currentTimeMillis();
        return time(s(e, "startTime")) <= now && time(s(e, "expirationTime")) >= now;
    }

    static boolean inCategory(Req r, Map<String, Object> e) {
        return has(s(e, "categoryId"), r.j("categoryId")) && has(s(e, "secondCategoryId"), r.j("secondCategoryId"));
    }

    static List<Map<String, Object>> mine(String sso) { return where("myEvents", "ssoId", sso); }

    static Object categories(Set<String> only) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : t("kcpCategories")) {
            if (only != null && !only.contains(s(c, "id"))) continue;
            List<Object> kids = new ArrayList<>();
            for (Map<String, Object> k : L(c, "childList"))
                kids.add(m("id", s(k, "id"), "name", s(k, "name"), "sort", i(k, "sort"), "type", i(k, "type"), "isSelected", false, "parentName", s(c, "name"),
                        "eventNum", where("assessments", "secondCategoryId", s(k, "id")).size()));
            out.add(m("id", s(c, "id"), "name", s(c, "name"), "sort", i(c, "sort"), "type", i(c, "type"), "isSelected", false, "childList", kids,
                    "eventNum", where("assessments", "categoryId", s(c, "id")).size()));
        }
        return out;
    }

    /** An assessment (or the user's attempt at it) as KCPCenterModel. */
    static Map<String, Object> card(Map<String, Object> e, Map<String, Object> run) {
        return m("id", run == null ? s(e, "id") : s(run, "id"), "eventId", s(e, "id"), "eventName", s(e, "eventName"), "eventType", i(e, "eventType"),
                "eventExplain", s(e, "eventExplain"), "eventCover", "/img/" + s(e, "id") + ".png", "eventMobileCover", "/img/" + s(e, "id") + ".png",
                "evaluationTimes", String.valueOf(i(e, "views")), "startTime", s(e, "startTime"), "expirationTime", s(e, "expirationTime"),
                "expireFlag", !open(e), "entranceType", run == null ? 1 : i(run, "entranceType"), "eventShowType", i(e, "logicFlag"), "pushResource", 0,
                "fillTime", run == null ? null : s(run, "finishTime", s(run, "startTime")), "fillDuration", run == null ? null : String.valueOf(i(run, "used")),
                "leftTimes", i(e, "userLimitTimes"), "reportFlag", run != null && i(run, "status") == 2);
    }

    /** The user's attempts: 0 enrolled or not finished, 2 finished, -1 expired before finishing. */
    static Object myList(Req r, int status) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> run : mine(r.uid())) {
            Map<String, Object> e = get("assessments", s(run, "eventId"));
            int st = i(run, "status") < 2 && !open(e) ? -1 : i(run, "status") == 2 ? 2 : 0;
            if (st == status && inCategory(r, e)) out.add(card(e, run));
        }
        return page(out, num(r, "pageNo"), num(r, "pageSize"));
    }

    static Map<String, Object> run(Req r, String myEventId) {
        Map<String, Object> run = get("myEvents", myEventId);
        if (!r.uid().equals(s(run, "ssoId"))) throw fail("500", "测评不存在");
        return run;
    }

    static Map<String, Object> doing(Req r, String myEventId) {
        Map<String, Object> run = run(r, need(myEventId, "缺少测评记录"));
        if (i(run, "status") != 1) throw fail("500", "测评未开始或已提交");
        return run;
    }

    static int index(Map<String, Object> e, String questionId) {
        List<Map<String, Object>> qs = L(e, "questions");
        for (int k = 0; k < qs.size(); k++) if (s(qs.get(k), "id").equals(questionId)) return k;
        throw fail("500", "题目不存在");
    }

    /** Stores one answer ({questionId, answer}); returns the question's place. */
    static int answer(Map<String, Object> run, Map<String, Object> e, Map<String, Object> p) {
        int at = index(e, need(s(p, "questionId"), "缺少题目"));
        map(run.get("answers")).put(s(p, "questionId"), s(p, "answer"));
        return at;
    }

    static boolean chosen(Object answer, String optionId) {
        return answer != null && Arrays.asList(str(answer).split("[,|]")).contains(optionId);
    }

    static int left(Map<String, Object> run, Map<String, Object> e) {
        if (i(e, "durationLimit") == 0) return -1;
        return (int) Math.max(0, i(e, "durationLimit") * 60L - (System.currentTimeMillis() - (long) d(run, "start")) / 1000);
    }

    /** The answer sheet as AnswerModel: every question, or the one at `at` for step-by-step assessments. */
    static Object sheet(Map<String, Object> run, Map<String, Object> e, int at) {
        List<Map<String, Object>> qs = L(e, "questions");
        Map<String, Object> ans = map(run.get("answers"));
        List<Object> list = new ArrayList<>();
        boolean one = i(e, "logicFlag") == 1 && at >= 0;
        for (int k = 0; k < qs.size(); k++) {
            if (one && k != at) continue;
            Map<String, Object> q = qs.get(k);
            List<Object> opts = new ArrayList<>();
            for (Map<String, Object> o : L(q, "options"))
                opts.add(m("id", s(o, "id"), "questionId", s(q, "id"), "optionContent", s(o, "optionContent"), "optionScore", i(o, "optionScore"),
                        "optionSort", opts.size() + 1, "pid", "0", "level", 1, "isDefault", 0, "delFlag", 0, "expert", 0, "questionNum", k + 1,
                        "oneOptionNum", 0, "twoOptionNum", 0, "createBy", "", "createDateTime", "", "createUserName", "", "updateBy", "",
                        "updateDateTime", "", "updateUserName", ""));
            String a = s(ans, s(q, "id"));
            list.add(m("id", s(q, "id"), "type", i(q, "questionType"), "questionType", i(q, "questionType"), "title", s(q, "title"),
                    "content", s(q, "title"), "eventId", s(e, "id"), "eventType", i(e, "eventType"), "first", k == 0, "last", k == qs.size() - 1,
                    "required", i(q, "required"), "score", 0, "sort", k + 1, "optionList", opts, "answer", a, "videoList", List.of(),
                    "checkboxAnswer", a == null ? List.of() : List.of(a.split("[,|]"))));
        }
        long required = qs.stream().filter(q -> i(q, "required") == 1).count();
        return m("myEventId", s(run, "id"), "eventId", s(e, "id"), "eventName", s(e, "eventName"), "eventExplain", s(e, "eventExplain"),
                "logicFlag", i(e, "logicFlag"), "entranceType", i(run, "entranceType"), "questionList", list, "requiredCount", (int) required,
                "questionLeft", one ? qs.size() - at - 1 : 0, "endQuestion", one && at == qs.size() - 1, "timingType", i(e, "durationLimit") > 0 ? 1 : 0,
                "totalTime", i(e, "durationLimit") * 60, "timeLeft", left(run, e), "answerDuration", (int) ((System.currentTimeMillis() - (long) d(run, "start")) / 1000),
                "startTime", (long) d(run, "start"), "videos", List.of());
    }

    /** Hands the assessment in. submissionType 1 with check 1 (the full hand-in) wants every required answer; 0 ends it early
     *  (time up, ended by the learner, handed in from the unfinished-attempt prompt). */
    static Object finish(Map<String, Object> run, Map<String, Object> e, String submissionType, String check) {
        Map<String, Object> ans = map(run.get("answers"));
        if ("1".equals(submissionType) && "1".equals(check))
            for (Map<String, Object> q : L(e, "questions"))
                if (i(q, "required") == 1 && (ans.get(s(q, "id")) == null || s(ans, s(q, "id")).isBlank())) throw fail("500", "还有必答题未作答");
        run.putAll(m("status", 2, "finishTime", now(), "used", (int) ((System.currentTimeMillis() - (long) d(run, "start")) / 1000)));
        return ok(m("myEventId", s(run, "id"), "reportFlag", true), "提交成功");
    }
}
