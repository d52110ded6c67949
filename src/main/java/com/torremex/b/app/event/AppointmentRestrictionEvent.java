/*
 * Holds one chosen appointment restriction as a type code plus two selection strings. All three
 * are set in the constructor and can be changed through the setters.
 */
package com.torremex.b.app.event;

/**
 * The chosen appointment restriction: type 1 bookable period, 2 deadline, 3 cancel limit.
 */
public class AppointmentRestrictionEvent {
    /**
     * Expected to be 1, 2 or 3, but neither the constructor nor setType checks the range.
     */
    private int type;
    private String selType;
    private String selNum;

    public AppointmentRestrictionEvent(int type, String selType, String selNum) {
        this.type = type;
        this.selType = selType;
        this.selNum = selNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSelType() {
        return selType;
    }

    public void setSelType(String selType) {
        this.selType = selType;
    }

    public String getSelNum() {
        return selNum;
    }

    public void setSelNum(String selNum) {
        this.selNum = selNum;
    }
}
