/*
 * Wraps one SMS country list bean; the no-argument constructor leaves it null, so getSmsCountry
 * can return null.
 */
package com.torremex.b.app.event;

import com.torremex.b.app.modules.user.model.entity.SmsCountryEntity.SmsCountryListBean;

public class SmsCountryHolder {

    private SmsCountryListBean smsCountry;

    public SmsCountryHolder() {
    }

    public SmsCountryHolder(SmsCountryListBean smsCountry) {
        this.smsCountry = smsCountry;
    }

    public SmsCountryListBean getSmsCountry() {
        return smsCountry;
    }
}
