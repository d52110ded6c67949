/*
 * Pairs a card type's id with its display name. Both are Strings with plain accessors and no other
 * logic.
 */
package com.torremex.b.app.modules.setmeal.model.entity;

/**
 * A package card type from api/card/typecardlist.
 */
public class TypeCardEntity {
    private String id;
    private String name;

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
}
