package com.torremex.b.app.modules.welcome.model.entity.qo;

/**
 * Logs the web console in with the code its QR image carries.
 */
public class QrcodeLoginQo {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
