/*
 * A serializable holder for one offer whose fields are all strings, reached through plain
 * accessors.
 */
package com.torremex.b.app.modules.preferential.model.entity;

import java.io.Serializable;

/**
 * A discount offer from api/card/discountlist; type "1" is an amount off, otherwise a rate.
 */
public class PreferentialEntity implements Serializable {
    private String id;
    private String name;
    private String type;
    /**
     * Text, so a caller must parse it, and how to read the number depends on type.
     */
    private String discountValue;
    /**
     * A string rather than a boolean, so on and off are told apart by comparing text.
     */
    private String isOn;

    public PreferentialEntity() {
    }

    /**
     * Sets only name and type; id, discountValue and isOn stay null.
     */
    public PreferentialEntity(String name, String type) {
        this.name = name;
        this.type = type;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public String getIsOn() {
        return isOn;
    }

    public void setIsOn(String isOn) {
        this.isOn = isOn;
    }
}
