/*
 * Describes one group of SMS countries as returned by listSmsCountries. It holds a first letter
 * and the list of country entries under it, with plain getters and setters.
 */
package com.torremex.b.app.modules.user.model.entity;

import java.io.Serializable;
import java.util.List;

public class SmsCountryEntity implements Serializable {
    /**
     * The letter this group of countries is listed under.
     */
    private String firstLetter;

    public String getFirstLetter() {
        return this.firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public List<SmsCountryListBean> getSmsCountryList() {
        return this.smsCountryList;
    }

    public void setSmsCountryList(List<SmsCountryListBean> smsCountryList) {
        this.smsCountryList = smsCountryList;
    }

    /**
     * Can be null if the response gave no list for this letter.
     */
    private List<SmsCountryListBean> smsCountryList;

    /**
     * One country entry: ISO code, Chinese name, display name and phone code, all kept as strings.
     */
    public static class SmsCountryListBean {
        private String iso;

        public String getIso() {
            return this.iso;
        }

        public void setIso(String iso) {
            this.iso = iso;
        }

        public String getNameZh() {
            return this.nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getNicename() {
            return this.nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public String getPhonecode() {
            return this.phonecode;
        }

        public void setPhonecode(String phonecode) {
            this.phonecode = phonecode;
        }

        /**
         * The phone code is a String, so no numeric parsing happens in this class.
         */
        private String nameZh;
        private String nicename;
        private String phonecode;
    }
}
