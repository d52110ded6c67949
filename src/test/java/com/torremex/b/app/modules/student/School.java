package com.torremex.b.app.modules.student;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.torremex.b.app.Screens;
import com.torremex.server.Db;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.robolectric.Shadows.shadowOf;

/**
 * The store c1's teaching, as the tests of students, enrolment and placement need it: a course
 * with classes, a package card and students who bought it, stored as those areas store them.
 */
public final class School {
    private School() {
    }

    public static JsonObject course(Db db, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("companyId", "c1");
        c.addProperty("name", name);
        return db.insert("course", c);
    }

    public static JsonObject cls(Db db, JsonObject course, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("companyId", "c1");
        c.addProperty("courseId", Db.str(course, "id"));
        c.addProperty("name", name);
        return db.insert("class", c);
    }

    /**
     * A package card of the store, switched on, valid 90 days, for adults.
     */
    public static JsonObject card(Db db, String name, String price, String lessons) {
        JsonObject c = new JsonObject();
        c.addProperty("companyId", "c1");
        c.addProperty("name", name);
        c.addProperty("price", price);
        c.addProperty("validDays", "90");
        c.addProperty("totalFrequency", lessons);
        c.addProperty("courseType", "1");
        c.addProperty("packageType", 1);
        c.addProperty("isOn", "1");
        return db.insert("card", c);
    }

    /**
     * A student who bought a 10-lesson card started today for a course, placed in a class (none
     * leaves them unplaced); returns the student.
     */
    public static JsonObject student(Db db, String name, String mobile, JsonObject course, JsonObject cls) {
        JsonObject s = new JsonObject();
        s.addProperty("companyId", "c1");
        s.addProperty("name", name);
        s.addProperty("mobile", mobile);
        s.addProperty("createDate", LocalDate.now() + " 09:00:00");
        db.insert("student", s);
        JsonObject card = new JsonObject();
        card.addProperty("companyId", "c1");
        card.addProperty("userId", Db.str(s, "id"));
        card.addProperty("cardName", "Ten lessons");
        card.addProperty("price", "1000.00");
        card.addProperty("totalPay", "1000.00");
        card.addProperty("courseType", "1");
        card.addProperty("totalFrequency", "10");
        card.addProperty("startDate", LocalDate.now().toString());
        card.addProperty("endDate", LocalDate.now().plusDays(89).toString());
        db.insert("stuCard", card);
        JsonObject c = new JsonObject();
        c.addProperty("stuGroupId", Db.str(card, "id"));
        c.addProperty("userId", Db.str(s, "id"));
        c.addProperty("courseId", Db.str(course, "id"));
        db.insert("stuCourse", c);
        if (cls != null) {
            JsonObject p = new JsonObject();
            p.addProperty("classId", Db.str(cls, "id"));
            p.addProperty("studentId", Db.str(s, "id"));
            p.addProperty("stuCourseId", Db.str(c, "id"));
            db.insert("classStudent", p);
        }
        return s;
    }

    /**
     * The first card of a student.
     */
    public static JsonObject cardOf(Db db, JsonObject student) {
        return db.first("stuCard", c -> Db.str(student, "id").equals(Db.str(c, "userId")));
    }

    /**
     * How many cards a student has.
     */
    public static int cards(Db db, JsonObject student) {
        return db.where("stuCard", c -> Db.str(student, "id").equals(Db.str(c, "userId"))).size();
    }

    /**
     * Waits until no screen shows its loading dialog (the only dialog that cannot be cancelled).
     */
    public static void loaded() {
        Screens.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && !shadowOf(d).isCancelable()) {
                    return false;
                }
            }
            return true;
        }, 5000);
    }
}
