/*
 * Read-only pair of a name and a certificate number; nothing here sets them.
 */
package com.bramerel.model;

/**
 * Real-name check result.
 */
public class UserAuthInfo {
    private String realName;
    private String certNo;

    public String getRealName() {
        return realName;
    }

    public String getCertNo() {
        return certNo;
    }
}
