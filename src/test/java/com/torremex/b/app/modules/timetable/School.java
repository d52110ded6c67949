package com.torremex.b.app.modules.timetable;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torremex.b.app.R;
import com.torremex.b.app.Screens;
import com.torremex.b.app.modules.AdminScreens;
import com.torremex.server.Db;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * What the timetable tests arrange in the server stand-in before they use the screens: store c1's
 * course, class, classroom, teacher, a student of the class and one of no class (both with a
 * card), a time slot, and lessons as the stand-in keeps them.
 */
public final class School {
    public final Db db;
    public final JsonObject course;
    public final JsonObject group;
    public final JsonObject room;
    public final JsonObject teacher;
    public final JsonObject student;
    public final JsonObject newcomer;

    public School(Db db) {
        this.db = db;
        course = put("course", "name", "Piano");
        group = put("class", "name", "Piano A", "courseId", id(course));
        room = put("classroom", "name", "Room 1", "upOrDown", "0");
        JsonObject user = put("user", "name", "Lily", "mobile", "13900000001");
        teacher = put("teacher", "name", "Lily", "mobile", "13900000001", "userId", id(user), "hourPrice", "50");
        student = put("student", "name", "Tom", "mobile", "13900000002", "sex", "Male");
        put("classStudent", "classId", id(group), "studentId", id(student));
        newcomer = put("student", "name", "Amy", "mobile", "13900000003", "sex", "Female");
        for (JsonObject s : new JsonObject[] {student, newcomer}) {
            put("stuCard", "userId", id(s), "cardName", "Ten lessons", "totalFrequency", "10",
                    "startDate", LocalDate.now().minusDays(30).toString());
        }
        put("scheduleTime", "startTime", "9:00", "endTime", "10:00", "upOrDown", "0");
    }

    /**
     * Stores a record of store c1.
     */
    public JsonObject put(String table, String... fields) {
        JsonObject record = new JsonObject();
        record.addProperty("companyId", "c1");
        for (int i = 0; i < fields.length; i += 2) {
            record.addProperty(fields[i], fields[i + 1]);
        }
        return db.insert(table, record);
    }

    public static String id(JsonObject record) {
        return Db.str(record, "id");
    }

    /**
     * The Sunday of this week, the last day the weekly screens show.
     */
    public static LocalDate sunday() {
        return LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY));
    }

    /**
     * A lesson of the class stored as a schedule of one lesson, as the stand-in's add path keeps it.
     */
    public JsonObject lesson(LocalDate day, String start, String end) {
        JsonObject lesson = put("schedule", "courseId", id(course), "courseName", "Piano", "classId", id(group),
                "className", "Piano A", "teacherId", id(teacher), "teacherName", "Lily", "classroomId", id(room),
                "classRoomName", "Room 1", "scheduleDate", day.toString(), "startTime", start, "endTime", end,
                "useClock", "2", "isStop", "0", "isTiaoke", "0", "isPrivate", "0", "yueOpen", "0", "hourPrice", "50");
        lesson.add("stuList", new JsonArray());
        lesson.add("chaban", new JsonArray());
        JsonObject batch = put("scheduleBatch", "courseName", "Piano", "className", "Piano A", "teacherName", "Lily",
                "classroomName", "Room 1", "repeatType", "1", "totalClock", "2", "isPrivate", "0");
        batch.addProperty("singleClock", 2);
        batch.add("tiaokeDateList", new JsonArray());
        lesson.addProperty("batchId", id(batch));
        return lesson;
    }

    /**
     * Waits for a list of the screen to hold a number of rows, and lays the screen out.
     */
    public static RecyclerView list(Activity screen, int id, int rows) {
        RecyclerView list = screen.findViewById(id);
        assertTrue(AdminScreens.eventually(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= rows));
        Screens.layout(screen);
        return list;
    }

    /**
     * Clicks a view of the screen and starts the screen that opens.
     */
    public static Activity open(Activity screen, int id) {
        Screens.click(screen, id);
        Intent next = Screens.waitForNextStarted(screen, 5000);
        assertNotNull("nothing opened", next);
        return Screens.start(next);
    }

    /**
     * Taps the first row of a picker's list; the picker posts its choice and closes.
     */
    public static void pick(Activity picker) {
        RecyclerView list = list(picker, R.id.recyclerView, 1);
        AdminScreens.row(picker, list, 0).performClick();
        Screens.idle();
        assertTrue(picker.isFinishing());
    }
}
