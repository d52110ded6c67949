package com.torremex.b.app.event;

/**
 * An appointment restriction setting: type 1 bookable period, 2 deadline, 3 cancel limit.
 */
public class YueSettingEvent {
    private int type;
    private String selType;
    private String selNum;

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
