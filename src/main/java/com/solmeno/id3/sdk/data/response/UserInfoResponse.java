/*
 * Wraps a single User, read and replaced through its getter and setter without checks.
 */
package com.solmeno.id3.sdk.data.response;

import com.solmeno.id3.sdk.data.User;

public class UserInfoResponse {
    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
