/*
 * Carries a count and optionally a list of add-list beans; the count-only constructor leaves the
 * list null, and the empty constructor also leaves count 0.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.timetable.model.entity.qo.TimetableAddQo.AddListBean;

import java.util.List;

public class TimetableAddHolder {

    private int count;
    private List<AddListBean> addList;

    public TimetableAddHolder() {
    }

    public TimetableAddHolder(int count) {
        this.count = count;
    }

    public TimetableAddHolder(int count, List<AddListBean> addList) {
        this.count = count;
        this.addList = addList;
    }

    public int getCount() {
        return count;
    }

    public List<AddListBean> getAddList() {
        return addList;
    }
}
