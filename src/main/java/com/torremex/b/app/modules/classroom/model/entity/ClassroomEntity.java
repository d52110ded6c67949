/*
 * Holds one classroom as the server returns it; maxNumber and total are ints and default to 0 when
 * they are not filled, while the on/off state stays a string.
 */
package com.torremex.b.app.modules.classroom.model.entity;

/**
 * A classroom row: its name, capacity, on/off state and how many classes use it.
 */
public class ClassroomEntity {
    private String id;
    private String name;
    private int maxNumber;
    /**
     * A string, not a boolean, with the same name as the state field sent in UpperClassroomQo.
     */
    private String upOrDown;
    private int total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getUpOrDown() {
        return upOrDown;
    }

    public void setUpOrDown(String upOrDown) {
        this.upOrDown = upOrDown;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
