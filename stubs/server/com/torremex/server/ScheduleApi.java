/*
 * Part of the server stand-in (see StandInServer): scheduling lessons and reading the timetable.
 */
package com.torremex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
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
 * Scheduling (排课): a schedule ("scheduleBatch": course, class or one-to-one students, teacher,
 * classroom, weekly times, class hours, repeat type, hour price, booking rules) creates the
 * lessons ("schedule": scheduleDate, startTime, endTime, useClock, isStop, its batch and the
 * batch's course, class, teacher and classroom) on the chosen weekdays and times from the chosen
 * first dates, weekly, every other week or once, until the class hours are used up. Conflicts are
 * lessons on the same date whose times overlap and that share the teacher, the classroom, the
 * class or a one-to-one student. The weekly grid, the list by weekday and the list of schedules
 * are read from the stored lessons; closing a date range suspends its lessons.
 */
class ScheduleApi {
    private final StandInServer server;
    private final Db db;
    private final ScheduleTimeApi times;

    ScheduleApi(StandInServer server) {
        this.server = server;
        this.db = server.db;
        this.times = new ScheduleTimeApi(server);
    }

    void register() {
        times.register();
        new LessonApi(server).register();
        server.register("api/schedule/paike/init", call -> {
            String companyId = call.str("companyId");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("classroomList", classrooms(companyId));
            List<Map<String, Object>> courses = new ArrayList<>();
            for (JsonObject c : db.where("course", c -> companyId != null && companyId.equals(str(c, "companyId")))) {
                courses.add(pair("id", str(c, "id"), str(c, "name")));
            }
            data.put("courseList", courses);
            return Reply.ok(data);
        });
        server.register("api/schedule/kebiaoInit", call -> {
            String companyId = call.str("companyId");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("classroomList", classrooms(companyId));
            List<Map<String, Object>> teachers = new ArrayList<>();
            for (JsonObject t : db.where("teacher", t -> companyId != null && companyId.equals(str(t, "companyId")))) {
                teachers.add(pair("teacherId", str(t, "id"), str(t, "name")));
            }
            data.put("teacherList", teachers);
            return Reply.ok(data);
        });
        server.register("api/schedule/paike/singleArgue", call -> {
            JsonObject item = call.body;
            List<String[]> plan = plan(item);
            if (plan.isEmpty()) {
                return Reply.fail(102, "Please select class time");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("startDate", plan.get(0)[0]);
            data.put("endDate", plan.get(plan.size() - 1)[0]);
            return Reply.ok(data);
        });
        server.register("api/schedule/paike/batchArgue", call -> {
            List<String> clashes = new ArrayList<>();
            List<JsonObject> planned = new ArrayList<>();
            for (JsonObject item : items(call)) {
                String problem = check(item);
                if (problem != null) {
                    return Reply.fail(102, problem);
                }
                for (JsonObject lesson : lessons(item, companyOf(call, item))) {
                    for (JsonObject other : conflicts(lesson)) {
                        clashes.add(describe(other, lesson));
                    }
                    for (JsonObject other : planned) {
                        if (clash(lesson, other)) {
                            clashes.add(describe(other, lesson));
                        }
                    }
                    planned.add(lesson);
                }
            }
            if (!clashes.isEmpty()) {
                return Reply.fail(105, "Conflicts with scheduled lessons: " + String.join("; ", clashes)
                        + ". Cover them?");
            }
            return Reply.ok(null);
        });
        server.register("api/schedule/paike/add", call -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject item : items(call)) {
                String problem = check(item);
                if (problem != null) {
                    return Reply.fail(102, problem);
                }
            }
            for (JsonObject item : items(call)) {
                String companyId = companyOf(call, item);
                JsonObject batch = batch(item, companyId);
                List<JsonObject> lessons = lessons(item, companyId);
                if (lessons.isEmpty()) {
                    return Reply.fail(102, "Please select class time");
                }
                // Covering: the lessons these overlap are taken out first.
                for (JsonObject lesson : lessons) {
                    for (JsonObject other : conflicts(lesson)) {
                        db.delete("schedule", str(other, "id"));
                    }
                }
                db.insert("scheduleBatch", batch);
                for (JsonObject lesson : lessons) {
                    lesson.addProperty("batchId", str(batch, "id"));
                    db.insert("schedule", lesson);
                }
                batch.addProperty("startDate", str(lessons.get(0), "scheduleDate"));
                batch.addProperty("endDate", str(lessons.get(lessons.size() - 1), "scheduleDate"));
                ids.add(str(batch, "id"));
            }
            return Reply.ok(String.join(",", ids));
        });
        server.register("api/schedule/scheduleList", call -> {
            // The weekly slots for choosing lesson times: a cell holds the lessons that would
            // clash with the new ones (same teacher, classroom or class), so it cannot be chosen.
            JsonObject probe = new JsonObject();
            probe.addProperty("teacherId", call.str("teacherId"));
            probe.addProperty("classroomId", call.str("classRoomId"));
            probe.addProperty("classId", call.str("classId"));
            boolean hideStop = "1".equals(call.str("hideStop"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonObject slot : times.slots(call.str("companyId"), true)) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject lesson : week(call.str("companyId"), call.str("startDate"), call.str("endDate"))) {
                    if ((hideStop && "1".equals(str(lesson, "isStop"))) || !shares(lesson, probe)
                            || !overlaps(lesson, str(slot, "startTime"), str(slot, "endTime"))) {
                        continue;
                    }
                    found.add(lesson);
                }
                rows.add(row(str(slot, "startTime"), str(slot, "endTime"), found));
            }
            return Reply.page(rows, 1, 0);
        });
        server.register("api/schedule/kebiaoList", call -> {
            // The weekly grid: a row per offered slot and per other time lessons have, each cell
            // the lessons of that weekday at that time, filtered by class, classroom and teacher.
            String companyId = call.str("companyId");
            TreeMap<String, List<JsonObject>> byTime = new TreeMap<>(Comparator.comparing((String k) -> minutes(k.split("-")[0]))
                    .thenComparing(k -> minutes(k.split("-")[1])));
            for (JsonObject slot : times.slots(companyId, true)) {
                byTime.put(str(slot, "startTime") + "-" + str(slot, "endTime"), new ArrayList<>());
            }
            for (JsonObject lesson : week(companyId, call.str("startDate"), call.str("endDate"))) {
                if (!matches(call.str("classId"), str(lesson, "classId")) || !matches(call.str("classRoomId"), str(lesson, "classroomId"))
                        || !matches(call.str("teacherId"), str(lesson, "teacherId"))) {
                    continue;
                }
                byTime.computeIfAbsent(str(lesson, "startTime") + "-" + str(lesson, "endTime"), k -> new ArrayList<>()).add(lesson);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, List<JsonObject>> e : byTime.entrySet()) {
                String[] t = e.getKey().split("-");
                rows.add(row(t[0], t[1], e.getValue()));
            }
            return Reply.page(rows, 1, 0);
        });
        server.register("api/schedule/weekDayScheduleList", call -> {
            String companyId = call.str("companyId");
            TreeMap<String, List<Map<String, Object>>> days = new TreeMap<>();
            for (JsonObject lesson : week(companyId, call.str("startDate"), call.str("endDate"))) {
                if (!matches(call.str("classRoomId"), str(lesson, "classroomId")) || !matches(call.str("teacherId"), str(lesson, "teacherId"))) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("scheduleId", str(lesson, "id"));
                row.put("scheduleDate", str(lesson, "scheduleDate"));
                row.put("courseName", str(lesson, "courseName"));
                row.put("className", str(lesson, "className"));
                row.put("teacherName", str(lesson, "teacherName"));
                row.put("teacherAvatar", teacherPhoto(str(lesson, "teacherId")));
                row.put("room", str(lesson, "classRoomName"));
                row.put("startTime", str(lesson, "startTime"));
                row.put("endTime", str(lesson, "endTime"));
                row.put("isStop", str(lesson, "isStop"));
                row.put("yueOpen", str(lesson, "yueOpen"));
                days.computeIfAbsent(str(lesson, "scheduleDate"), k -> new ArrayList<>()).add(row);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
                day.getValue().sort(Comparator.comparing(r -> minutes(String.valueOf(r.get("startTime")))));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("dayno", String.valueOf(LocalDate.parse(day.getKey()).getDayOfWeek().getValue()));
                row.put("scheduleDate", day.getKey());
                row.put("courseList", day.getValue());
                rows.add(row);
            }
            return Reply.page(rows, 1, 0);
        });
        server.register("api/schedule/stopAll", call -> {
            LocalDate from = date(call.str("stopStartDate"));
            LocalDate to = date(call.str("stopEndDate"));
            if (from == null || to == null || to.isBefore(from)) {
                return Reply.fail(102, "Please choose a start date no later than the end date");
            }
            int stopped = 0;
            for (JsonObject lesson : week(call.str("companyId"), from.toString(), to.toString())) {
                if (!"1".equals(str(lesson, "isStop"))) {
                    LessonApi.stop(db, lesson);
                    stopped++;
                }
            }
            return Reply.ok(String.valueOf(stopped));
        });
        server.register("api/schedule/allList", call -> {
            String companyId = call.str("companyId");
            List<Map<String, Object>> rows = new ArrayList<>();
            List<JsonObject> batches = db.where("scheduleBatch", b -> companyId != null && companyId.equals(str(b, "companyId")));
            for (int i = batches.size() - 1; i >= 0; i--) {
                rows.add(batchRow(batches.get(i)));
            }
            return Rows.page(call, rows);
        });
        server.register("api/schedule/kebiao/del", call -> {
            JsonElement ids = call.body.get("scheduleIdList");
            List<String> list = Db.strings(ids);
            if (list.isEmpty()) {
                return Reply.fail(102, "Please select the scheduled class schedule");
            }
            for (String id : list) {
                JsonObject batch = db.find("scheduleBatch", id);
                if (batch == null || (call.str("companyId") != null && !call.str("companyId").equals(str(batch, "companyId")))) {
                    return Reply.fail(104, "No such schedule");
                }
            }
            for (String id : list) {
                for (JsonObject lesson : db.where("schedule", l -> id.equals(str(l, "batchId")))) {
                    LessonApi.refundAll(db, lesson);
                    db.delete("schedule", str(lesson, "id"));
                }
                db.delete("scheduleBatch", id);
            }
            return Reply.ok(null);
        });
    }

    // ---- planning -------------------------------------------------------------------------

    /**
     * The schedules of an add call: its addList, or the call itself when it is one schedule.
     */
    private static List<JsonObject> items(StandInServer.Call call) {
        List<JsonObject> items = new ArrayList<>();
        JsonElement list = call.body.get("addList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    private static String companyOf(StandInServer.Call call, JsonObject item) {
        return str(item, "companyId") != null ? str(item, "companyId") : call.str("companyId");
    }

    /**
     * What a schedule lacks, or null.
     */
    private String check(JsonObject item) {
        if (str(item, "courseId") == null) {
            return "Please select a course";
        }
        if (str(item, "classId") == null && Db.strings(item.get("userIdList")).isEmpty()) {
            return "Please select a class";
        }
        if (str(item, "teacherId") == null) {
            return "Please choose a teacher";
        }
        if (str(item, "classroomId") == null) {
            return "Please choose a classroom";
        }
        if (single(item) < 1) {
            return "Please select the number of hours consumed per check-in";
        }
        return null;
    }

    private static int single(JsonObject item) {
        try {
            return item.get("singleClock") == null ? 0 : item.get("singleClock").getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * The dates and times of a schedule's lessons, in order: each chosen weekday and time from
     * its first date, repeated weekly ("1"), every other week ("2") or not ("0"), until the total
     * class hours are used up (one round of the chosen times when no total is given).
     */
    static List<String[]> plan(JsonObject item) {
        List<String[]> firsts = new ArrayList<>();
        JsonElement list = item.get("timeList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                if (date(str(t, "validStartDate")) != null && minutes(str(t, "startTime")) >= 0) {
                    firsts.add(new String[] {str(t, "validStartDate"), str(t, "startTime"), str(t, "endTime")});
                }
            }
        }
        firsts.sort(Comparator.comparing((String[] t) -> t[0]).thenComparing(t -> minutes(t[1])));
        List<String[]> plan = new ArrayList<>();
        if (firsts.isEmpty()) {
            return plan;
        }
        int single = Math.max(1, single(item));
        int total = 0;
        try {
            total = str(item, "totalClock") == null || str(item, "totalClock").trim().isEmpty() ? 0
                    : Integer.parseInt(str(item, "totalClock").trim());
        } catch (NumberFormatException ignored) {
            total = 0;
        }
        int count = total > 0 ? (total + single - 1) / single : firsts.size();
        String repeat = str(item, "repeatType");
        int step = "2".equals(repeat) ? 14 : 7;
        boolean once = "0".equals(repeat);
        for (int round = 0; plan.size() < count && (!once || round == 0) && round < 520; round++) {
            for (String[] t : firsts) {
                if (plan.size() == count) {
                    break;
                }
                plan.add(new String[] {date(t[0]).plusDays((long) round * step).toString(), t[1], t[2]});
            }
        }
        plan.sort(Comparator.comparing((String[] t) -> t[0]).thenComparing(t -> minutes(t[1])));
        return plan;
    }

    /**
     * The stored form of a schedule.
     */
    private JsonObject batch(JsonObject item, String companyId) {
        JsonObject batch = item.deepCopy();
        batch.remove("selected");
        batch.remove("tag");
        batch.addProperty("companyId", companyId);
        batch.addProperty("courseName", name(item, "courseName", "course", "courseId"));
        batch.addProperty("className", name(item, "className", "class", "classId"));
        batch.addProperty("teacherName", name(item, "teacherName", "teacher", "teacherId"));
        batch.addProperty("classroomName", name(item, "classroomName", "classroom", "classroomId"));
        batch.addProperty("isPrivate", str(item, "classId") == null ? "1" : "0");
        batch.addProperty("createDate", LocalDate.now().toString());
        batch.add("tiaokeDateList", new JsonArray());
        return batch;
    }

    /**
     * The lessons a schedule creates (not stored yet).
     */
    private List<JsonObject> lessons(JsonObject item, String companyId) {
        List<JsonObject> lessons = new ArrayList<>();
        for (String[] t : plan(item)) {
            JsonObject lesson = new JsonObject();
            lesson.addProperty("companyId", companyId);
            lesson.addProperty("courseId", str(item, "courseId"));
            lesson.addProperty("courseName", name(item, "courseName", "course", "courseId"));
            lesson.addProperty("classId", str(item, "classId"));
            lesson.addProperty("className", name(item, "className", "class", "classId"));
            lesson.add("userIdList", item.get("userIdList") == null ? new JsonArray() : item.get("userIdList").deepCopy());
            lesson.addProperty("teacherId", str(item, "teacherId"));
            lesson.addProperty("teacherName", name(item, "teacherName", "teacher", "teacherId"));
            lesson.addProperty("classroomId", str(item, "classroomId"));
            lesson.addProperty("classRoomName", name(item, "classroomName", "classroom", "classroomId"));
            lesson.addProperty("scheduleDate", t[0]);
            lesson.addProperty("startTime", t[1]);
            lesson.addProperty("endTime", t[2]);
            lesson.addProperty("useClock", String.valueOf(Math.max(1, single(item))));
            lesson.addProperty("isStop", "0");
            lesson.addProperty("isTiaoke", "0");
            lesson.addProperty("isPrivate", str(item, "classId") == null ? "1" : "0");
            lesson.addProperty("yueOpen", "1".equals(str(item, "yueOpen")) ? "1" : "0");
            if (item.get("yue") != null && item.get("yue").isJsonObject()) {
                lesson.add("yue", item.get("yue").deepCopy());
            }
            for (String f : new String[] {"advanced", "hourPrice", "classPersonNum", "incrementFee", "incrementMax"}) {
                lesson.addProperty(f, str(item, f));
            }
            lesson.add("stuList", new JsonArray());
            lesson.add("chaban", new JsonArray());
            lessons.add(lesson);
        }
        return lessons;
    }

    // ---- conflicts ------------------------------------------------------------------------

    /**
     * The stored lessons (not suspended) the lesson clashes with.
     */
    List<JsonObject> conflicts(JsonObject lesson) {
        String id = str(lesson, "id");
        return db.where("schedule", other -> !"1".equals(str(other, "isStop")) && !str(other, "id").equals(id)
                && clash(lesson, other));
    }

    /**
     * Whether two lessons are on the same date at overlapping times and share the teacher, the
     * classroom, the class or a one-to-one student.
     */
    static boolean clash(JsonObject a, JsonObject b) {
        return str(a, "scheduleDate").equals(str(b, "scheduleDate")) && str(a, "companyId") != null
                && str(a, "companyId").equals(str(b, "companyId"))
                && overlaps(b, str(a, "startTime"), str(a, "endTime")) && shares(a, b);
    }

    static boolean shares(JsonObject a, JsonObject b) {
        if (same(a, b, "teacherId") || same(a, b, "classroomId") || same(a, b, "classId")) {
            return true;
        }
        List<String> users = Db.strings(a.get("userIdList"));
        for (String u : Db.strings(b.get("userIdList"))) {
            if (users.contains(u)) {
                return true;
            }
        }
        return false;
    }

    private static boolean same(JsonObject a, JsonObject b, String field) {
        return str(a, field) != null && str(a, field).equals(str(b, field));
    }

    static boolean overlaps(JsonObject lesson, String start, String end) {
        return minutes(str(lesson, "startTime")) < minutes(end) && minutes(start) < minutes(str(lesson, "endTime"));
    }

    private static String describe(JsonObject other, JsonObject lesson) {
        List<String> why = new ArrayList<>();
        if (same(other, lesson, "teacherId")) {
            why.add("teacher " + str(other, "teacherName"));
        }
        if (same(other, lesson, "classroomId")) {
            why.add("classroom " + str(other, "classRoomName"));
        }
        if (same(other, lesson, "classId")) {
            why.add("class " + str(other, "className"));
        }
        if (why.isEmpty()) {
            why.add("student");
        }
        return str(other, "scheduleDate") + " " + str(other, "startTime") + "-" + str(other, "endTime") + " "
                + str(other, "courseName") + " " + str(other, "className") + " (" + String.join(", ", why) + ")";
    }

    // ---- reading --------------------------------------------------------------------------

    /**
     * A store's lessons between two dates (either may be missing), by date and time.
     */
    private List<JsonObject> week(String companyId, String from, String to) {
        List<JsonObject> lessons = db.where("schedule", l -> companyId != null && companyId.equals(str(l, "companyId"))
                && (from == null || from.compareTo(str(l, "scheduleDate")) <= 0)
                && (to == null || to.compareTo(str(l, "scheduleDate")) >= 0));
        lessons.sort(Comparator.comparing((JsonObject l) -> str(l, "scheduleDate")).thenComparing(l -> minutes(str(l, "startTime"))));
        return lessons;
    }

    /**
     * A row of a weekly grid: the time, and a cell per weekday that has lessons.
     */
    private Map<String, Object> row(String start, String end, List<JsonObject> lessons) {
        Map<Integer, List<JsonObject>> byDay = new TreeMap<>();
        for (JsonObject lesson : lessons) {
            byDay.computeIfAbsent(LocalDate.parse(str(lesson, "scheduleDate")).getDayOfWeek().getValue(), k -> new ArrayList<>()).add(lesson);
        }
        List<Map<String, Object>> cells = new ArrayList<>();
        for (Map.Entry<Integer, List<JsonObject>> day : byDay.entrySet()) {
            JsonObject first = day.getValue().get(0);
            Map<String, Object> cell = new LinkedHashMap<>();
            cell.put("index", String.valueOf(day.getKey()));
            cell.put("scheduDate", str(first, "scheduleDate"));
            cell.put("scheduleId", str(first, "id"));
            cell.put("courseName", str(first, "courseName"));
            cell.put("className", str(first, "className"));
            cell.put("teacherName", str(first, "teacherName"));
            cell.put("classRoomName", str(first, "classRoomName"));
            boolean allStopped = true;
            boolean allPrivate = true;
            List<Map<String, Object>> count = new ArrayList<>();
            for (JsonObject lesson : day.getValue()) {
                Map<String, Object> one = new LinkedHashMap<>();
                one.put("scheduleId", str(lesson, "id"));
                one.put("classId", str(lesson, "classId"));
                one.put("courseName", str(lesson, "courseName"));
                one.put("className", str(lesson, "className"));
                one.put("teacherName", str(lesson, "teacherName"));
                one.put("classRoomName", str(lesson, "classRoomName"));
                one.put("isStop", str(lesson, "isStop"));
                one.put("isPrivate", str(lesson, "isPrivate"));
                count.add(one);
                allStopped &= "1".equals(str(lesson, "isStop"));
                allPrivate &= "1".equals(str(lesson, "isPrivate"));
            }
            cell.put("isStop", allStopped ? "1" : "0");
            cell.put("isAllPrivate", allPrivate ? "1" : "0");
            cell.put("kebiaoCount", count);
            cells.add(cell);
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("startTime", start);
        row.put("endTime", end);
        row.put("kebiaoResultList", cells);
        return row;
    }

    /**
     * A schedule as the list of schedules shows it.
     */
    private Map<String, Object> batchRow(JsonObject batch) {
        List<JsonObject> lessons = db.where("schedule", l -> str(batch, "id").equals(str(l, "batchId")));
        lessons.sort(Comparator.comparing((JsonObject l) -> str(l, "scheduleDate")));
        String today = LocalDate.now().toString();
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("scheduleId", str(batch, "id"));
        row.put("courseName", str(batch, "courseName"));
        row.put("className", str(batch, "className"));
        row.put("teacherName", str(batch, "teacherName"));
        row.put("classRoomName", str(batch, "classroomName"));
        List<String> days = new ArrayList<>();
        String start = null;
        String end = null;
        JsonElement list = batch.get("timeList");
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject t = e.getAsJsonObject();
                LocalDate d = date(str(t, "validStartDate"));
                String day = d == null ? "" : d.getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.ENGLISH);
                if (!days.contains(day)) {
                    days.add(day);
                }
                if (start == null) {
                    start = str(t, "startTime");
                    end = str(t, "endTime");
                }
            }
        }
        row.put("weekDay", String.join(", ", days));
        row.put("startTime", start);
        row.put("endTime", end);
        row.put("startDate", lessons.isEmpty() ? str(batch, "startDate") : str(lessons.get(0), "scheduleDate"));
        row.put("endDate", lessons.isEmpty() ? str(batch, "endDate") : str(lessons.get(lessons.size() - 1), "scheduleDate"));
        String repeat = str(batch, "repeatType");
        row.put("repeatType", "0".equals(repeat) ? "Not repeating" : "2".equals(repeat) ? "Repeat every other week" : "Repeat weekly");
        row.put("totalClock", str(batch, "totalClock") == null || str(batch, "totalClock").isEmpty()
                ? String.valueOf(lessons.size() * Math.max(1, single(batch))) : str(batch, "totalClock"));
        row.put("singleClockCount", String.valueOf(single(batch)));
        row.put("clockCount", String.valueOf(lessons.stream().filter(l -> !"1".equals(str(l, "isStop"))
                && today.compareTo(str(l, "scheduleDate")) > 0).count()));
        row.put("isExpire", lessons.isEmpty() || today.compareTo(str(lessons.get(lessons.size() - 1), "scheduleDate")) > 0 ? "1" : "0");
        row.put("isPrivate", str(batch, "isPrivate"));
        row.put("tiaokeDateList", batch.get("tiaokeDateList"));
        return row;
    }

    private List<Map<String, Object>> classrooms(String companyId) {
        List<Map<String, Object>> rooms = new ArrayList<>();
        for (JsonObject r : db.where("classroom", r -> companyId != null && companyId.equals(str(r, "companyId"))
                && !"1".equals(str(r, "upOrDown")))) {
            rooms.add(pair("id", str(r, "id"), str(r, "name")));
        }
        return rooms;
    }

    private static Map<String, Object> pair(String idField, String id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put(idField, id);
        row.put("name", name);
        return row;
    }

    private String teacherPhoto(String teacherId) {
        JsonObject t = teacherId == null ? null : db.find("teacher", teacherId);
        return t == null ? null : photo(db, t);
    }

    /**
     * A teacher's photo: the teacher's own, else that of the teacher's user.
     */
    static String photo(Db db, JsonObject teacher) {
        JsonObject user = str(teacher, "userId") == null ? null : db.find("user", str(teacher, "userId"));
        return Rows.fileUrl(str(teacher, "photo") != null ? str(teacher, "photo") : user == null ? null : str(user, "photo"));
    }

    /**
     * A name the call gives, else the name of the record it points at.
     */
    private String name(JsonObject item, String field, String table, String idField) {
        if (str(item, field) != null && !str(item, field).isEmpty()) {
            return str(item, field);
        }
        JsonObject target = str(item, idField) == null ? null : db.find(table, str(item, idField));
        return target == null ? null : str(target, "name");
    }

    private static boolean matches(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || wanted.equals(value);
    }

    static LocalDate date(String text) {
        try {
            return text == null || text.isEmpty() ? null : LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Minutes of the day of an HH:mm time, or -1.
     */
    static int minutes(String time) {
        try {
            String[] p = time.trim().split(":");
            int m = Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
            return p.length == 2 && m >= 0 && m < 24 * 60 ? m : -1;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String weekday(String date) {
        LocalDate d = date(date);
        return d == null ? null : d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.ENGLISH);
    }

    static DayOfWeek dayOfWeek(String date) {
        return date(date).getDayOfWeek();
    }
}
