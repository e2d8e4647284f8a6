// Backend stand-in for the discussion service (xinwei-bbs: topics, comments, replies, collections)
// and the digital-courseware service (xinwei-dc: courseware lists, catalogue, notes and
// discussions anchored in the courseware, question cards).
package server;

import static server.Http.Wrapper.*;
import static server.Http.on;

import java.util.*;
import server.Http.Req;

final class Discussions extends Store {
    static void routes() {
        on("GET", "/xinwei-bbs/bbs/label/list", MIX, r -> {
            r.user();
            Map<String, Object> cl = byCode(r.h("learningCode"));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> l : t("labels")) if (cl == null || s(cl, "id").equals(s(l, "teachingClassId"))) {
                Map<String, Object> v = new LinkedHashMap<>(l);
                v.put("isSelected", false);
                out.add(v);
            }
            return out;
        });
        on("POST", "/xinwei-bbs/bbs/topic/findPageList", MIX, r -> topics(r, false));
        on("POST", "/xinwei-bbs/bbs/topic/findCollectPageList", MIX, r -> topics(r, true));
        on("GET", "/xinwei-bbs/bbs/topic/collectOrCancelTopic/{}", MIX, r -> collect(r));
        on("GET", "/xinwei-bbs/bbs/dc/topic/collectOrCancelTopic/{}", MIX, r -> collect(r));
        on("GET", "/xinwei-bbs/bbs/topic/detail/{}", MIX, r -> {
            Map<String, Object> t = get("topics", r.p(0));
            t.put("pvCount", i(t, "pvCount") + 1);
            return topic(t, r.uid());
        });
        // the students of a class (by its learningCode) a teacher can @ in a post
        on("POST", "/xinwei-bbs/bbs/user/studentList/{}", MIX, r -> {
            r.user();
            Map<String, Object> cl = byCode(r.p(0));
            List<Object> out = new ArrayList<>();
            if (cl != null) for (Map<String, Object> e : where("enrolments", "teachingClassId", s(cl, "id"))) {
                Map<String, Object> u = find("users", "ssoId", s(e, "ssoId"));
                if (u == null || !has(s(u, "trueName"), r.j("nameOrNo")) && !has(s(u, "username"), r.j("nameOrNo"))) continue;
                out.add(m("loginId", s(u, "ssoId"), "userId", s(u, "ssoId"), "trueName", s(u, "trueName"), "userNumber", s(u, "username"), "gender", s(u, "gender"),
                        "admClassName", s(u, "enrollAdminClass", ""), "schoolName", s(cl, "schoolName"), "collegeName", s(cl, "collegeName"), "majorName", s(cl, "majorName"),
                        "role", "STUDENT", "userFlag", 0, "teachingClassId", s(cl, "id"), "teachingClassCode", s(cl, "learningCode"), "photoLink", "/avatar/" + s(u, "ssoId")));
            }
            return page(out, num(r, "pageNum"), num(r, "pageSize"));
        });
        on("POST", "/xinwei-bbs/bbs/topic/save", MIX, r -> {
            Map<String, Object> u = r.user(), lb = find("labels", "id", r.j("labelId"));
            // the student app sends no class: the topic goes to the class of its label
            Map<String, Object> cl = get("classes", need(r.j("teachingClassId") != null ? r.j("teachingClassId") : lb == null ? null : s(lb, "teachingClassId"), "缺少班级"));
            insert("topics", m("learningCode", s(cl, "learningCode"), "teachingClassId", s(cl, "id"), "labelId", need(r.j("labelId"), "请选择标签"),
                    "title", need(r.j("title"), "请输入标题"), "content", need(r.j("content"), "请输入内容"), "createBy", s(u, "ssoId"),
                    "createDateTime", now(), "topFlag", 0, "niceFlag", 0, "pvCount", 0, "collectors", new ArrayList<>(), "pictures", pictures(r.j("content"))));
            return ok(true, "发布成功");
        });
        on("GET", "/xinwei-bbs/bbs/dc/topic/delete/{}", MIX, r -> {
            Map<String, Object> t = get("topics", r.p(0));
            if (!r.uid().equals(s(t, "createBy"))) throw fail("500", "只能删除自己的讨论");
            t("topics").remove(t);
            t("docs").removeIf(d -> r.p(0).equals(s(d, "topicId")));
            return ok(true, "删除成功");
        });
        on("POST", "/xinwei-bbs/bbs/dc/topic/isTopOrNice", MIX, r -> {
            if (!"TEACHER".equals(s(r.user(), "roleType"))) throw fail("500", "只有老师可以置顶或加精");
            Map<String, Object> t = get("topics", r.j("id"));
            if (r.j("topFlag") != null) t.put("topFlag", i(r.jo(), "topFlag"));
            if (r.j("niceFlag") != null) t.put("niceFlag", i(r.jo(), "niceFlag"));
            return true;
        });
        for (String p : List.of("/xinwei-bbs/bbs/post/findPageList", "/xinwei-bbs/bbs/dc/post/findPageList"))
            on("POST", p, MIX, r -> {
                r.user();
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> po : where("posts", "topicId", need(r.j("topicId"), "缺少话题"))) out.add(post(po));
                return page(out, num(r, "pageNum"), num(r, "pageSize"));
            });
        on("POST", "/xinwei-bbs/bbs/post/save", MIX, r -> {
            Map<String, Object> t = get("topics", r.j("topicId"));
            insert("posts", m("topicId", s(t, "id"), "createBy", r.uid(), "content", need(r.j("content"), "请输入评论内容"), "createDateTime", now()));
            return ok(true, "评论成功");
        });
        for (String p : List.of("/xinwei-bbs/bbs/postReply/findPageList", "/xinwei-bbs/bbs/dc/postReply/findPageList"))
            on("POST", p, MIX, r -> {
                r.user();
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> rp : where("replies", "postId", need(r.j("postId"), "缺少评论"))) out.add(reply(rp));
                return page(out, num(r, "pageNum"), num(r, "pageSize"));
            });
        on("POST", "/xinwei-bbs/bbs/postReply/save", MIX, r -> {
            Map<String, Object> po = get("posts", r.j("postId"));
            insert("replies", m("postId", s(po, "id"), "createBy", r.uid(), "acceptUserId", r.j("acceptUserId") == null ? s(po, "createBy") : r.j("acceptUserId"),
                    "content", need(r.j("content"), "请输入回复内容"), "createDateTime", now()));
            return ok(true, "回复成功");
        });

        // digital courseware
        on("GET", "/xinwei-dc/dcm/userList/{}", MIX, r -> {
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> d : t("digital")) if (strings(d, "learningCodes").contains(r.p(0))) list.add(digitalCourse(d));
            return m("coursewareSum", String.valueOf(list.size()), "coursewareList", list);
        });
        on("GET", "/xinwei-dc/dcm/introInfo/{}", MIX, r -> {
            Map<String, Object> d = get("digital", r.p(0)), u = r.userOpt(), v = digitalCourse(d);
            // whether the user may read it (bought, or in a class of theirs) and their unpaid order for it
            Map<String, Object> o = u == null ? null : Orders.waiting(s(u, "ssoId"), s(d, "id"));
            v.putAll(m("isPay", String.valueOf(u != null && owns(u, d)), "shopOrderId", s(o, "shopOrderId"), "merchantOrderId", s(o, "merchantOrderId")));
            return v;
        });
        // whether the courseware is still on sale (the app reads false as withdrawn)
        on("GET", "/xinwei-dc/dcm/isEffectiveCourse/{}", MIX, r -> { r.user(); return find("digital", "id", r.p(0)) != null; });
        on("GET", "/xinwei-dc/duc/{}", MIX, r -> strings(r.user(), "digital").contains(r.p(0)));
        on("PUT", "/xinwei-dc/duc/{}", MIX, r -> {
            Map<String, Object> u = r.user(), d = get("digital", r.p(0).isEmpty() ? r.j("coursewareId") : r.p(0));
            if (i(d, "cost") > 0) throw fail("500", "该课件需要购买");
            if (strings(u, "digital").contains(s(d, "id"))) throw fail("500", "已在我的课件中");
            strings(u, "digital").add(s(d, "id"));
            return ok(true, "添加成功");
        });
        on("DELETE", "/xinwei-dc/duc/{}", MIX, r -> ok(strings(r.user(), "digital").remove(r.p(0)), "已移除"));
        on("POST", "/xinwei-dc/dcm/page/v2", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : t("digital"))
                if (has(s(d, "categoryId"), r.j("firstCategoryId")) && has(s(d, "secondCategoryId"), r.j("secondCategoryId"))) out.add(digitalCourse(d));
            // orderType 1: latest first, 2: most read first, else as listed
            if ("1".equals(r.j("orderType"))) out.sort(Comparator.comparing(o -> s(map(o), "createTime", ""), Comparator.reverseOrder()));
            if ("2".equals(r.j("orderType"))) out.sort(Comparator.comparingInt(o -> -i(map(o), "inventedRedNum")));
            return page(out, num(r, "pageNo"), num(r, "pageSize"));
        });
        on("POST", "/xinwei-dc/category/getCategoryList", MIX, r -> {
            String p = r.j("pid"), pid = p == null || p.isEmpty() ? "0" : p;
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> c : t("dcCategories")) {
                if (!pid.equals(s(c, "pid"))) continue;
                // a category without subcategories comes with its (empty) childList: the menu ends there
                Map<String, Object> v = new LinkedHashMap<>(c);
                if (find("dcCategories", "pid", s(c, "id")) == null) v.put("childList", List.of());
                out.add(v);
            }
            return page(out, num(r, "pageNo"), num(r, "pageSize"));
        });
        on("GET", "/xinwei-dc/category/getCourseCategory", MIX, r -> t("dcCategories").stream().filter(c -> "0".equals(s(c, "pid"))).toList());
        on("POST", "/xinwei-dc/duc/getUserCourseList", MIX, r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : t("digital"))
                if (owns(r.user(), d) && has(s(d, "categoryId"), r.j("firstCategoryId"))) out.add(digitalCourse(d));
            return page(out, num(r, "pageNo"), num(r, "pageSize"));
        });
        on("GET", "/xinwei-dc/chapter/list/{}", MIX, r -> {
            Map<String, Object> d = get("digital", r.p(0));
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> ch : L(d, "chapters")) {
                List<Object> secs = new ArrayList<>();
                for (Map<String, Object> se : L(ch, "sections"))
                    secs.add(m("coursewareId", s(d, "id"), "id", s(se, "id"), "name", s(se, "name"), "pid", s(ch, "id"), "type", 2, "version", 1,
                            "rate", read(r.user(), s(se, "id")) ? 100 : 0));
                out.add(m("coursewareId", s(d, "id"), "id", s(ch, "id"), "name", s(ch, "name"), "type", 1, "sectionList", secs));
            }
            return out;
        });
        on("GET", "/xinwei-dc/catalog/{}", MIX, r -> {
            Map<String, Object> u = r.user(), d = get("digital", r.p(0));
            int all = 0, done = 0;
            Map<String, Object> last = m("coursewareId", s(d, "id"));
            for (Map<String, Object> ch : L(d, "chapters"))
                for (Map<String, Object> se : L(ch, "sections")) {
                    all++;
                    if (read(u, s(se, "id"))) {
                        done++;
                        last.putAll(m("chapterId", s(ch, "id"), "chapterName", s(ch, "name"), "sectionId", s(se, "id"), "sectionName", s(se, "name")));
                    }
                }
            last.put("progressRatio", all == 0 ? "0" : String.valueOf(done * 100 / all));
            return last;
        });
        on("GET", "/xinwei-backstage/admin-api/system/dict-data/enable-list/DC_TOPIC", MIX, r -> t("dcTopics"));
        on("GET", "/xinwei-dc/questionCard/studentGetQuestionList", MIX, r -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, Object> d : t("digital"))
                for (Map<String, Object> c : L(d, "questionCards")) if (has(s(c, "entranceId"), r.f("entranceId"))) groups.add(c.get("questions"));
            return groups;
        });

        // notes and discussions in the courseware
        on("PUT", "/xinwei-dc/note", MIX, r -> {
            Map<String, Object> n = doc(r, "note");
            n.putAll(m("title", r.j("title"), "content", r.j("content"), "visible", i(r.jo(), "visible"), "joinMindMapping", i(r.jo(), "joinMindMapping")));
            return docView(n, r.uid());
        });
        on("PUT", "/xinwei-dc/discuss", MIX, r -> {
            Map<String, Object> n = doc(r, "discuss"), u = r.user(), body = r.jo();
            Map<String, Object> topic = body.get("topic") instanceof Map<?, ?> tp ? map(tp) : m();
            String title = s(topic, "title", r.j("title")), content = s(topic, "content", r.j("content"));
            Map<String, Object> cl = byCode(s(n, "courseCode"));
            Map<String, Object> t = insert("topics", m("dc", true, "coursewareId", s(n, "coursewareId"), "learningCode", s(n, "courseCode"),
                    "teachingClassId", cl == null ? null : s(cl, "id"), "labelId", s(n, "labelId"), "title", need(title, "请输入标题"),
                    "content", need(content, "请输入内容"), "selectedText", s(n, "selectedText"), "createBy", s(u, "ssoId"), "createDateTime", now(),
                    "topFlag", 0, "niceFlag", 0, "pvCount", 0, "collectors", new ArrayList<>(), "pictures", pictures(content)));
            n.put("topicId", s(t, "id"));
            return docView(n, s(u, "ssoId"));
        });
        on("PUT", "/xinwei-dc/note/update", MIX, r -> {
            Map<String, Object> n = mine(r, r.j("id"));
            for (String k : List.of("content", "title", "tag", "positionId")) if (r.j(k) != null) n.put(k, r.j(k));
            for (String k : List.of("visible", "joinMindMapping")) if (r.j(k) != null) n.put(k, i(r.jo(), k));
            return ok(true, "保存成功");
        });
        on("DELETE", "/xinwei-dc/note/{}", MIX, r -> {
            Map<String, Object> n = mine(r, r.p(0));
            t("docs").remove(n);
            List<Object> notes = new ArrayList<>(), discuss = new ArrayList<>();
            for (Map<String, Object> d : where("docs", "groupId", s(n, "groupId")))
                (s(d, "kind").equals("note") ? notes : discuss).add(docView(d, r.uid()));
            return ok(m("noteList", notes, "discussList", discuss), "删除成功");
        });
        on("GET", "/xinwei-dc/note/info/{}", MIX, r -> docView(get("docs", r.p(0)), r.uid()));
        on("GET", "/xinwei-dc/discuss/info/{}/{}", MIX, r -> {
            Map<String, Object> t = get("topics", r.p(0));
            t.put("pvCount", i(t, "pvCount") + 1);
            return topic(t, r.uid());
        });
        on("POST", "/xinwei-dc/discuss/page", MIX, r -> {
            String me = r.uid();
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> d : where("docs", "kind", "discuss"))
                if (Objects.equals(s(d, "coursewareId"), r.j("coursewareId")) && Objects.equals(s(d, "courseCode"), r.j("courseCode"))
                        && (i(r.jo(), "queryRange") != 1 || me.equals(s(d, "createBy"))) && has(s(d, "labelId"), r.j("labelId"))
                        && has(s(d, "chapterId"), r.j("chapterId"))) out.add(docView(d, me));
            return noteOrDiscuss(List.of(), out, out, num(r, "pageNo"), num(r, "pageSize"));
        });
        on("GET", "/xinwei-dc/callout/{}/{}", MIX, r -> {
            String me = r.uid();
            List<Object> notes = new ArrayList<>(), discuss = new ArrayList<>();
            for (Map<String, Object> d : where("docs", "groupId", r.p(0))) {
                if (s(d, "kind").equals("note") && me.equals(s(d, "createBy"))) notes.add(docView(d, me));
                if (s(d, "kind").equals("discuss") && r.p(1).equals(s(d, "courseCode"))) discuss.add(docView(d, me));
            }
            List<Object> all = new ArrayList<>(notes);
            all.addAll(discuss);
            return noteOrDiscuss(notes, discuss, all, 1, Math.max(1, all.size()));
        });
        on("POST", "/xinwei-dc/note/all/page", MIX, r -> notes(r, true));
        on("POST", "/xinwei-dc/note/common/page", MIX, r -> notes(r, false));
    }

    static int num(Req r, String k) { return i(r.jo(), k) > 0 ? i(r.jo(), k) : k.contains("Size") ? 15 : 1; }

    static Map<String, Object> byCode(String learningCode) { return learningCode == null ? null : find("classes", "learningCode", learningCode); }

    static List<String> pictures(String html) {
        List<String> out = new ArrayList<>();
        var mt = java.util.regex.Pattern.compile("<img[^>]*src=\"([^\"]+)\"").matcher(Objects.toString(html, ""));
        while (mt.find()) out.add(mt.group(1));
        return out;
    }

    static Map<String, Object> person(String sso) {
        Map<String, Object> u = find("users", "ssoId", sso);
        return m("name", s(u, "nickName", s(u, "username", "")), "photo", "/avatar/" + sso, "teacher", u != null && "TEACHER".equals(s(u, "roleType")) ? 1 : 0);
    }

    static Object topics(Req r, boolean collected) {
        String me = r.uid(), code = r.h("learningCode");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : t("topics")) {
            if (b(t, "dc") || code != null && !code.isEmpty() && !code.equals(s(t, "learningCode"))) continue;
            if (collected && !strings(t, "collectors").contains(me)) continue;
            if (!has(s(t, "createBy"), r.j("createById") != null ? r.j("createById") : r.j("createBy")) || !has(s(t, "labelId"), r.j("labelId"))) continue;
            // type 1 keeps pinned topics, 2 essence ones (the teacher square's tabs)
            if (i(r.jo(), "type") == 1 && i(t, "topFlag") != 1 || i(r.jo(), "type") == 2 && i(t, "niceFlag") != 1) continue;
            if (!has(s(t, "title"), r.j("keyword")) && !has(s(t, "content"), r.j("keyword"))) continue;
            rows.add(t);
        }
        rows.sort(Comparator.comparingInt((Map<String, Object> t) -> -i(t, "topFlag")).thenComparing(t -> s(t, "createDateTime"), Comparator.reverseOrder()));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : rows) out.add(topic(t, me));
        return page(out, num(r, "pageNum"), num(r, "pageSize"));
    }

    /** A topic as BBSModel / TopicModel. */
    static Map<String, Object> topic(Map<String, Object> t, String me) {
        Map<String, Object> by = person(s(t, "createBy")), label = find("labels", "id", s(t, "labelId"));
        int replies = 0;
        List<Map<String, Object>> posts = where("posts", "topicId", s(t, "id"));
        for (Map<String, Object> p : posts) replies += where("replies", "postId", s(p, "id")).size();
        return m("id", s(t, "id"), "title", s(t, "title"), "content", s(t, "content"), "createBy", s(t, "createBy"), "createByName", by.get("name"),
                "createByPhotoLink", by.get("photo"), "createDateTime", s(t, "createDateTime"), "label", label == null ? null : s(label, "labelName"),
                "labelId", s(t, "labelId"), "topFlag", i(t, "topFlag"), "niceFlag", i(t, "niceFlag"), "pvCount", i(t, "pvCount"),
                "postCount", posts.size(), "replyCount", replies, "collectCount", strings(t, "collectors").size(),
                "isCollectFlag", strings(t, "collectors").contains(me) ? 1 : 0, "userFlag", by.get("teacher"), "teachingClassId", s(t, "teachingClassId"),
                "originPicList", strings(t, "pictures"), "thumbPicList", strings(t, "pictures"), "selectedText", s(t, "selectedText"),
                "quoteSource", s(t, "selectedText"), "delFlag", "0", "oldVersion", false);
    }

    static Object collect(Req r) {
        List<String> c = strings(get("topics", r.p(0)), "collectors");
        String me = r.uid();
        boolean on = !c.remove(me);
        if (on) c.add(me);
        return ok(on ? "1" : "0", on ? "收藏成功" : "已取消收藏");
    }

    static Map<String, Object> post(Map<String, Object> po) {
        Map<String, Object> by = person(s(po, "createBy"));
        List<Object> replies = new ArrayList<>();
        for (Map<String, Object> rp : where("replies", "postId", s(po, "id"))) replies.add(reply(rp));
        return m("id", s(po, "id"), "topicId", s(po, "topicId"), "content", s(po, "content"), "createBy", s(po, "createBy"),
                "createByName", by.get("name"), "createByPhotoLink", by.get("photo"), "createDateTime", s(po, "createDateTime"), "delFlag", "0",
                "userFlag", by.get("teacher"), "replyCount", replies.size(), "postReplylist", replies);
    }

    static Map<String, Object> reply(Map<String, Object> rp) {
        Map<String, Object> by = person(s(rp, "createBy")), to = person(s(rp, "acceptUserId"));
        return m("id", s(rp, "id"), "postId", s(rp, "postId"), "content", s(rp, "content"), "createBy", s(rp, "createBy"),
                "createByName", by.get("name"), "createByPhotoLink", by.get("photo"), "createDateTime", s(rp, "createDateTime"), "delFlag", "0",
                "userFlag", by.get("teacher"), "acceptUserId", s(rp, "acceptUserId"), "acceptUserName", to.get("name"), "acceptUserFlag", to.get("teacher"));
    }

    static Map<String, Object> digitalCourse(Map<String, Object> d) {
        Map<String, Object> ch = L(d, "chapters").isEmpty() ? null : L(d, "chapters").get(0);
        int sections = 0;
        for (Map<String, Object> c : L(d, "chapters")) sections += L(c, "sections").size();
        return m("id", s(d, "id"), "coursewareName", s(d, "coursewareName"), "author", s(d, "author"), "copyright", s(d, "copyright"),
                "appUrl", s(d, "appUrl"), "chapterName", ch == null ? null : s(ch, "name"), "sectionName", null, "title", s(d, "coursewareName"),
                "contentIntroduce", s(d, "introduce"), "chapterSum", L(d, "chapters").size(), "sectionSum", sections, "cost", i(d, "cost"),
                "createTime", s(d, "createTime"), "inventedRedNum", s(d, "readNum"), "discountedPrice", i(d, "cost"), "retailPrice", d.containsKey("retailPrice") ? i(d, "retailPrice") : null);
    }

    static boolean owns(Map<String, Object> u, Map<String, Object> d) {
        if (strings(u, "digital").contains(s(d, "id"))) return true;
        for (Map<String, Object> e : where("enrolments", "ssoId", s(u, "ssoId")))
            if (strings(d, "learningCodes").contains(s(get("classes", s(e, "teachingClassId")), "learningCode"))) return true;
        return false;
    }

    static boolean read(Map<String, Object> u, String sectionId) {
        for (Map<String, Object> d : where("docs", "createBy", s(u, "ssoId"))) if (sectionId.equals(s(d, "sectionId"))) return true;
        return strings(u, "readSections").contains(sectionId);
    }

    static Map<String, Object> doc(Req r, String kind) {
        Map<String, Object> u = r.user(), b = r.jo();
        Map<String, Object> n = m("kind", kind, "createBy", s(u, "ssoId"), "createDateTime", now(), "version", 1);
        for (String k : List.of("courseCode", "coursewareId", "groupId", "positionId", "sectionId", "selectedText", "tag", "labelId", "contentType",
                "citingSource", "isCallTeacher", "isCallAllStudent", "exampleId")) n.put(k, b.get(k));
        if (r.h("learningCode") != null) n.put("courseCode", r.h("learningCode"));
        n.putIfAbsent("groupId", null);
        if (n.get("groupId") == null) n.put("groupId", id("g"));
        Map<String, Object> d = find("digital", "id", need(s(n, "coursewareId"), "缺少课件"));
        for (Map<String, Object> ch : L(need(d, "课件不存在"), "chapters"))
            for (Map<String, Object> se : L(ch, "sections")) if (Objects.equals(s(se, "id"), s(n, "sectionId"))) n.put("chapterId", s(ch, "id"));
        strings(u, "readSections").add(s(n, "sectionId"));
        return insert("docs", n);
    }

    static Map<String, Object> mine(Req r, String id) {
        Map<String, Object> n = get("docs", id);
        if (!r.uid().equals(s(n, "createBy"))) throw fail("500", "只能修改自己的笔记");
        return n;
    }

    /** A note or a courseware discussion as DocModel. */
    static Map<String, Object> docView(Map<String, Object> n, String me) {
        Map<String, Object> v = pick(n, "id", "courseCode", "coursewareId", "groupId", "positionId", "sectionId", "selectedText", "tag", "version",
                "contentType", "joinMindMapping", "visible", "labelId", "title", "content", "createBy", "createDateTime", "isCallTeacher", "isCallAllStudent",
                "exampleId", "citingSource");
        Map<String, Object> by = person(s(n, "createBy"));
        v.putAll(m("tag", s(n, "tag", ""), "contentId", s(n, "id"), "createUserName", by.get("name"), "userFlag", by.get("teacher"), "mindId", null));
        Map<String, Object> t = find("topics", "id", s(n, "topicId"));
        v.put("topic", t == null ? m("id", "", "title", s(n, "title", ""), "content", s(n, "content", ""), "userFlag", by.get("teacher")) : topic(t, me));
        return v;
    }

    static Object notes(Req r, boolean mine) {
        String me = r.uid();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> d : where("docs", "kind", "note"))
            if (Objects.equals(s(d, "coursewareId"), r.j("coursewareId")) && (mine ? me.equals(s(d, "createBy")) : i(d, "visible") == 1)) out.add(docView(d, me));
        return noteOrDiscuss(out, List.of(), out, num(r, "pageNo"), num(r, "pageSize"));
    }

    static Map<String, Object> noteOrDiscuss(List<Object> notes, List<Object> discuss, List<Object> all, int pageNo, int size) {
        Map<String, Object> p = page(all, pageNo, size);
        List<?> items = (List<?>) p.get("list");
        return m("noteList", notes.isEmpty() ? List.of() : items.stream().filter(notes::contains).toList(),
                "discussList", discuss.isEmpty() ? List.of() : items.stream().filter(discuss::contains).toList(), "list", items,
                "total", String.valueOf(all.size()), "pages", String.valueOf(p.get("pages")), "pageNo", String.valueOf(pageNo), "pageSize", String.valueOf(size));
    }
}
