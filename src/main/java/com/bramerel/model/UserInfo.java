/*
 * Read-only view of the signed-in user's type, mobile, invitation code and fund password flag; the
 * class has no setters.
 */
package com.bramerel.model;

/**
 * The signed-in user. userType 0 is a personal account, 10 an enterprise account.
 */
public class UserInfo {
    private int userType;
    private String mobile;
    private String invitationCode;
    private boolean hasSetFundPwd;

    public int getUserType() {
        return userType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public boolean hasSetFundPwd() {
        return hasSetFundPwd;
    }

    @Override
    public String toString() {
        // Lists all four fields on one line and single-quotes the strings; a null prints as null.
        return "UserInfo{" +
                "userType=" + userType +
                ", mobile='" + mobile + '\'' +
                ", invitationCode='" + invitationCode + '\'' +
                ", hasSetFundPwd=" + hasSetFundPwd +
                '}';
    }
}
