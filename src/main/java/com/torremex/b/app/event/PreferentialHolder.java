/*
 * Wraps one preferential entity given at construction and returns that same reference from its
 * getter, with no setter to replace it.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.preferential.model.entity.PreferentialEntity;

public class PreferentialHolder {

    private PreferentialEntity preferential;

    public PreferentialHolder(PreferentialEntity preferential) {
        this.preferential = preferential;
    }

    public PreferentialEntity getPreferential() {
        return preferential;
    }
}
