/*
 * Plain holder for the two tokens that RequestInterceptor reads.
 */
package com.bramerel.ebec.sdk;

/**
 * The signed-in user's token pair.
 */
public class TokenInfo {

    private String accessToken;
    private String refreshToken;

    /**
     * Leaves both tokens null; RequestInterceptor then sends requests without a token header.
     */
    public TokenInfo() {
    }

    public TokenInfo(String accessToken, String refreshToken) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Only the access token can be replaced after construction.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
