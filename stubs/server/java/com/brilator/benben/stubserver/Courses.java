package com.brilator.benben.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;

/** The stub server's courses: course home and lists, detail, lessons, favourites, reviews, bought courses. */
final class Courses {

    private Courses() {
    }

    /** The user's entry in a list of {user_id, field} pairs, or null (also for a guest). */
    static JsonObject mark(StubServer s, String list, JsonObject user, String field, String value) {
        if (user == null) return null;
        for (JsonElement e : s.where(list, "user_id", user.get("id").getAsString())) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    static JsonObject addMark(StubServer s, String list, JsonObject user, String field, String value) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", user.get("id").getAsInt());
        m.addProperty(field, Integer.parseInt(value));
        s.list(list).add(m);
        return m;
    }

    static JsonObject course(StubServer s, String id) {
        JsonObject course = id.isEmpty() ? null : s.find("courses", "id", id);
        if (course == null) throw new StubServer.Fail(0, "课程不存在");
        return course;
    }

    static JsonObject master(StubServer s, JsonObject course) {
        return s.find("masters", "master_id", course.get("master_id").getAsString());
    }

    static boolean bought(StubServer s, JsonObject user, JsonObject course) {
        return mark(s, "purchases", user, "course_id", course.get("id").getAsString()) != null;
    }

    /** A course as the lists show it (CourseListInfo), for the user of the call. */
    static JsonObject row(StubServer s, StubServer.Call c, JsonObject course) {
        JsonObject row = StubServer.pick(course, "id", "title", "thumb", "description", "show_price");
        String id = course.get("id").getAsString();
        JsonArray lessons = s.where("lessons", "course_id", id);
        int learned = 0;
        for (JsonElement l : lessons) {
            if (mark(s, "learned", c.user, "lesson_id", l.getAsJsonObject().get("id").getAsString()) != null) learned++;
        }
        row.add("nickname", master(s, course).get("nickname"));
        row.addProperty("users", String.valueOf(course.get("users").getAsInt() + s.where("purchases", "course_id", id).size()));
        row.addProperty("lists", lessons.size());
        row.addProperty("current", learned);
        row.addProperty("is_user", bought(s, c.user, course) ? 1 : 0);
        return row;
    }

    /** A page object of the courses among list, picked by the field course_id of each (or the course itself). */
    static JsonObject rows(StubServer s, StubServer.Call c, JsonArray list, String keyword) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            JsonObject course = o.has("course_id") ? s.find("courses", "id", o.get("course_id").getAsString()) : o;
            if (course != null && course.get("title").getAsString().contains(keyword)) rows.add(row(s, c, course));
        }
        return s.paged(rows, c);
    }

    static void register(StubServer s) {
        // course home: categories and ads
        s.on("v2/609f86f51640d", c -> {
            JsonObject home = new JsonObject();
            home.add("cates", s.list("course_cates"));
            home.add("ads", Home.ads(s, "2"));
            return home;
        });
        // courses by category, hot flag, keyword in title
        s.on("v2/609f887c3c39f", c -> {
            JsonArray found = new JsonArray();
            for (JsonElement e : s.list("courses")) {
                JsonObject course = e.getAsJsonObject();
                if (!c.p("cid").isEmpty() && !course.get("cid").getAsString().equals(c.p("cid"))) continue;
                if (!c.p("is_hot").isEmpty() && !course.get("is_hot").getAsString().equals(c.p("is_hot"))) continue;
                found.add(course);
            }
            return rows(s, c, found, c.p("keyword"));
        });
        // hot courses for the search page (bare list of {nickname: title})
        s.on("v2/search_hot_courses", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.where("courses", "is_hot", "1")) {
                JsonObject hot = new JsonObject();
                hot.add("nickname", e.getAsJsonObject().get("title"));
                out.add(hot);
            }
            return out;
        });
        // course detail with lecturer, lessons, bought and favourite state of the user
        s.on("v2/609f95d4c71d7", c -> {
            JsonObject course = course(s, c.p("id"));
            JsonObject master = master(s, course);
            JsonObject det = StubServer.pick(course, "id", "title", "thumb", "description", "body", "show_price", "master_id");
            for (String field : new String[]{"user_id", "avatar", "nickname", "level", "intro"}) det.add(field, master.get(field));
            det.addProperty("is_user", bought(s, c.user, course) ? 1 : 0);
            det.addProperty("is_star", mark(s, "stars", c.user, "course_id", c.p("id")) != null ? 1 : 0);
            JsonArray lessons = new JsonArray();
            for (JsonElement l : s.where("lessons", "course_id", c.p("id"))) lessons.add(StubServer.pick(l.getAsJsonObject(), "id", "name", "duration", "sort"));
            det.add("class_hour", lessons);
            return det;
        });
        // play a lesson: free course, trial lesson (sort 1), bought or taught; counts a view and the user's progress
        s.on("v2/60a22813ac2f8", c -> {
            JsonObject lesson = c.p("lists_id").isEmpty() ? null : s.find("lessons", "id", c.p("lists_id"));
            if (lesson == null) throw new StubServer.Fail(0, "课时不存在");
            JsonObject course = course(s, lesson.get("course_id").getAsString());
            JsonObject master = master(s, course);
            boolean teaches = c.user != null && master.get("user_id").getAsString().equals(c.user.get("id").getAsString());
            if (course.get("show_price").getAsDouble() > 0 && lesson.get("sort").getAsInt() != 1 && !bought(s, c.user, course) && !teaches) {
                throw new StubServer.Fail(0, "请先购买课程");
            }
            lesson.addProperty("click", lesson.get("click").getAsInt() + 1);
            if (c.user != null && mark(s, "learned", c.user, "lesson_id", c.p("lists_id")) == null) addMark(s, "learned", c.user, "lesson_id", c.p("lists_id"));
            JsonObject hour = StubServer.pick(lesson, "video_id");
            hour.add("title", lesson.get("name"));
            hour.addProperty("click", lesson.get("click").getAsString());
            for (String field : new String[]{"avatar", "nickname", "intro", "level", "master_id"}) hour.add(field, master.get(field));
            hour.addProperty("cnames", Home.cnames(s, master.get("cids").getAsString()));
            return hour;
        });
        // favourite on/off
        s.on("v2/60a227b3ee300", c -> {
            course(s, c.p("course_id"));
            JsonObject star = mark(s, "stars", c.user(), "course_id", c.p("course_id"));
            if (star != null) s.list("stars").remove(star);
            else addMark(s, "stars", c.user, "course_id", c.p("course_id"));
            JsonObject out = new JsonObject();
            out.addProperty("is_star", star == null ? 1 : 0);
            return out;
        });
        // reviews of a course, newest first (page object)
        s.on("v2/60a21a8325220", c -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : StubServer.reversed(s.where("course_reviews", "course_id", c.p("course_id")))) {
                JsonObject r = e.getAsJsonObject();
                if (!c.p("order_sn").isEmpty() && !c.p("order_sn").equals(r.has("order_sn") ? r.get("order_sn").getAsString() : "")) continue;
                rows.add(StubServer.pick(r, "is_anon", "head_img", "user_nickname", "create_time", "score", "content", "atlas"));
            }
            return s.paged(rows, c);
        });
        // review a course: atlas holds upload ids
        s.on("v2/60a224ec76907", c -> {
            JsonObject user = c.user();
            course(s, c.p("course_id"));
            JsonObject r = new JsonObject();
            r.addProperty("id", s.nextId("course_reviews"));
            r.addProperty("course_id", Integer.parseInt(c.p("course_id")));
            r.addProperty("user_id", user.get("id").getAsInt());
            r.add("head_img", user.get("head_img"));
            r.add("user_nickname", user.get("user_nickname"));
            r.addProperty("score", c.p("score").isEmpty() ? 0 : Integer.parseInt(c.p("score")));
            r.addProperty("content", c.p("content"));
            JsonArray atlas = new JsonArray();
            for (String id : c.p("atlas").split(",")) {
                String path = Me.uploadPath(s, id.trim());
                if (!path.isEmpty()) atlas.add(path);
            }
            r.add("atlas", atlas);
            r.addProperty("is_anon", "1".equals(c.p("is_anon")) ? 1 : 0);
            r.addProperty("create_time", StubServer.now());
            s.list("course_reviews").add(r);
            return null;
        });
        // the user's bought courses, with lessons learned (page object)
        s.on("v2/609f9c8d41141", c -> rows(s, c, s.where("purchases", "user_id", Me.id(c.user())), c.p("keyword")));
        // the user's favourite courses, newest first (page object)
        s.on("v2/60a232f57631d", c -> rows(s, c, StubServer.reversed(s.where("stars", "user_id", Me.id(c.user()))), ""));
        // remove favourites: course_id "3,7"
        s.on("v2/60a234c2f1096", c -> {
            JsonObject user = c.user();
            for (String id : Arrays.asList(c.p("course_id").split(","))) {
                JsonObject star = mark(s, "stars", user, "course_id", id.trim());
                if (star != null) s.list("stars").remove(star);
            }
            return null;
        });
    }
}
