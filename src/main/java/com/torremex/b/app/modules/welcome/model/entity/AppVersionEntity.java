package com.torremex.b.app.modules.welcome.model.entity;

/**
 * The newest version of the app the server offers; appVersionCode is compared with the installed version code.
 */
public class AppVersionEntity {
    private String appVersionCode;
    private String appVersionName;
    private String downloadUrl;

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    public void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
