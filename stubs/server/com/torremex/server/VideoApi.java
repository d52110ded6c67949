/*
 * Part of the server stand-in (see StandInServer): a store's videos and the lessons a classroom
 * video is filed under.
 */
package com.torremex.server;

import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import static com.torremex.server.Db.str;

/**
 * Videos ("video": name, file and cover keys of the upload storage, type as "status" 1 public,
 * 2 internal, 3 classroom, the lesson of a classroom video, uploader, date): list, delete, upload;
 * and the store's lessons ("schedule" records: scheduleDate, startTime, endTime, courseName,
 * className, as the timetable keeps them) by week, for choosing the lesson of a classroom video.
 */
class VideoApi {
    private final StandInServer server;
    private final Db db;

    VideoApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
    }

    void register() {
        server.register("api/video/list", call -> {
            String companyId = call.str("companyId");
            String status = call.str("status");
            String uploader = call.str("createBy");
            List<JsonObject> found = db.where("video", v -> companyId != null && companyId.equals(str(v, "companyId"))
                    && (status == null || status.isEmpty() || status.equals(str(v, "status")))
                    && (uploader == null || uploader.isEmpty() || uploader.equals(str(v, "createByUserId"))));
            found.sort(Comparator.comparing((JsonObject v) -> String.valueOf(str(v, "createDate"))).reversed());
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject video : found) {
                Map<String, Object> row = Rows.copy(video);
                row.put("url", Rows.fileUrl(str(video, "url")));
                row.put("image", Rows.fileUrl(str(video, "image")));
                rows.add(row);
            }
            return Rows.page(call, rows);
        });
        server.register("api/video/del", call -> {
            JsonObject user = call.user();
            JsonObject video = db.find("video", call.str("id"));
            if (user == null) {
                return Reply.fail(401, "Please log in");
            }
            if (video == null) {
                return Reply.fail(104, "No such video");
            }
            if (!str(user, "id").equals(str(video, "createByUserId")) && !manages(user, str(video, "companyId"))) {
                return Reply.fail(403, "Only the uploader or the store's managers delete a video");
            }
            db.delete("video", str(video, "id"));
            return Reply.ok(null);
        });
        server.register("api/rightTop/upload/video", call -> {
            JsonObject user = call.user();
            if (user == null) {
                return Reply.fail(401, "Please log in");
            }
            if (db.find("company", call.str("companyId")) == null) {
                return Reply.fail(104, "No such store");
            }
            String name = call.str("name");
            String url = call.str("url");
            String status = call.str("status");
            if (name == null || name.trim().isEmpty()) {
                return Reply.fail(102, "Please enter the video name");
            }
            if (url == null || url.isEmpty()) {
                return Reply.fail(102, "Please upload the video");
            }
            if (!"1".equals(status) && !"2".equals(status) && !"3".equals(status)) {
                return Reply.fail(102, "The video is public (1), internal (2) or of a lesson (3)");
            }
            if ("3".equals(status) && db.find("schedule", call.str("scheduleId")) == null) {
                return Reply.fail(102, "Please choose the lesson");
            }
            JsonObject video = new JsonObject();
            video.addProperty("companyId", call.str("companyId"));
            video.addProperty("name", name.trim());
            video.addProperty("url", url);
            video.addProperty("image", call.str("image"));
            video.addProperty("status", status);
            video.addProperty("scheduleId", call.str("scheduleId"));
            video.addProperty("scheduleDate", call.str("scheduleDate"));
            video.addProperty("createBy", str(user, "name"));
            video.addProperty("createByUserId", str(user, "id"));
            video.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            return Reply.ok(str(db.insert("video", video), "id"));
        });
        server.register("api/rightTop/weekList", call -> {
            LocalDate thisWeek = monday(LocalDate.now());
            LocalDate first = thisWeek;
            LocalDate last = thisWeek;
            for (JsonObject lesson : lessons(call.str("companyId"))) {
                LocalDate week = monday(date(lesson));
                first = week.isBefore(first) ? week : first;
                last = week.isAfter(last) ? week : last;
            }
            List<Map<String, Object>> weeks = new ArrayList<>();
            for (LocalDate week = first; !week.isAfter(last); week = week.plusWeeks(1)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("startDate", week.toString());
                row.put("endDate", week.plusDays(6).toString());
                row.put("nowWeek", week.equals(thisWeek));
                weeks.add(row);
            }
            return Reply.page(weeks, 1, 0);
        });
        server.register("api/rightTop/scheduleList", call -> {
            LocalDate from = parse(call.str("startDate"));
            LocalDate to = parse(call.str("endDate"));
            TreeMap<LocalDate, List<Map<String, Object>>> days = new TreeMap<>();
            for (JsonObject lesson : lessons(call.str("companyId"))) {
                LocalDate day = date(lesson);
                if ((from != null && day.isBefore(from)) || (to != null && day.isAfter(to))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("scheduleId", str(lesson, "id"));
                row.put("courseName", name(lesson, "courseName", "course", "courseId"));
                row.put("className", name(lesson, "className", "class", "classId"));
                row.put("startTime", str(lesson, "startTime"));
                row.put("endTime", str(lesson, "endTime"));
                days.computeIfAbsent(day, k -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<LocalDate, List<Map<String, Object>>> day : days.entrySet()) {
                day.getValue().sort(Comparator.comparing(r -> String.valueOf(r.get("startTime"))));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("scheduleDate", day.getKey().toString());
                row.put("week", day.getKey().getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH));
                row.put("courseList", day.getValue());
                rows.add(row);
            }
            return Reply.page(rows, 1, 0);
        });
    }

    /**
     * Whether the user runs the store's institution or manages the store.
     */
    private boolean manages(JsonObject user, String companyId) {
        JsonObject store = db.find("company", companyId);
        String officeId = store == null ? null : str(store, "officeId");
        return db.first("member", m -> str(user, "id").equals(str(m, "userId"))
                && (("office_admin".equals(str(m, "role")) && officeId != null && officeId.equals(str(m, "officeId")))
                || ("shop_manager".equals(str(m, "role")) && companyId != null && companyId.equals(str(m, "companyId"))))) != null;
    }

    /**
     * The store's lessons that have a readable date and are not suspended.
     */
    private List<JsonObject> lessons(String companyId) {
        return db.where("schedule", s -> companyId != null && companyId.equals(str(s, "companyId")) && date(s) != null
                && !"1".equals(str(s, "isStop")));
    }

    private static LocalDate date(JsonObject lesson) {
        String text = str(lesson, "scheduleDate");
        return parse(text != null ? text : str(lesson, "scheduDate"));
    }

    private static LocalDate parse(String text) {
        try {
            return text == null || text.isEmpty() ? null : LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static LocalDate monday(LocalDate day) {
        return day.with(DayOfWeek.MONDAY);
    }

    /**
     * A lesson's course or class name: its own field, else the name of the record it points at.
     */
    private String name(JsonObject lesson, String field, String table, String idField) {
        if (str(lesson, field) != null) {
            return str(lesson, field);
        }
        JsonObject target = db.find(table, str(lesson, idField));
        if (target == null) {
            return null;
        }
        return str(target, field) != null ? str(target, field) : str(target, "name");
    }
}
