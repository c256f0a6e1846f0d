/*
 * Holds an access token and a refresh token as plain strings; both stay null until set, and
 * nothing ties one to the other.
 */
package com.solmeno.id3.sdk.data.response;

public class UserTokenResponse {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
