/*
 * Holds an account's profile, its access and refresh tokens, and a per-policy consent map. Each
 * part is filled from its own server response: updateUserInfo sets the profile, updateUserToken
 * sets the tokens and updateUserGdprInfo sets the consents. None of these clears the others' data,
 * so they can be called in any order. Identity follows email when it is present and falls back to
 * the mobile number only when both users lack an email. equals and hashCode apply the same rule,
 * so users can serve as set members or map keys.
 */
package com.solmeno.id3.sdk.data;

import com.solmeno.id3.sdk.data.gdpr.GdprPolicyType;
import com.solmeno.id3.sdk.data.response.UserInfoResponse;
import com.solmeno.id3.sdk.data.response.UserTokenResponse;
import com.solmeno.id3.sdk.data.response.gdpr.GdprInfoResponse;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class User implements Serializable, Cloneable {
    private static final long serialVersionUID = -1119858524700777267L;
    private String mobileNo;
    private String email;
    private String nickName;
    private String logo;
    private String sex;
    private String realName;
    private String birthday;
    private String location;
    private String securityNum;
    private String remark;
    private String userCode;

    private String accessToken;
    private String refreshToken;

	/**
	 * Created in the constructor as a ConcurrentHashMap, so it rejects null keys and values and
	 * allows reads and writes at the same time.
	 */
	private Map<GdprPolicyType, Boolean> gdprAuth;

	public User() {
		gdprAuth = new ConcurrentHashMap<GdprPolicyType, Boolean>();
	}

    @Override
    public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null) {
			return false;
		}

		if (getClass() != o.getClass()) {
			return false;
		}

		User user = (User) o;

		// With no email here, equality needs the other email to be null too and both mobile
		// numbers to be equal and non-null. Two users with neither field set match only
		// themselves, through the identity check above.
		if (this.email == null) {
			return user.email == null && this.mobileNo != null && this.mobileNo.equals(user.mobileNo);
		}
		else {
			return this.email.equals(user.email);
		}
	}

	@Override
	public int hashCode() {
    	int hashCode = 0;

		// The mobile number counts only when email is null, as in equals. With email set, the
		// result is (0+31)*31 + email hash = 961 + email.hashCode(). With only a mobile number, it
		// is (mobile hash + 31) * 31.
		hashCode += this.email != null || this.mobileNo == null ? 0: this.mobileNo.hashCode();
		hashCode += 31;
		hashCode *= 31;
		hashCode += this.email == null ? 0: this.email.hashCode();
		// When both fields are null, equals falls back to identity, so the identity hash keeps
		// unequal instances apart. Overflow in these int sums wraps around.
		hashCode += this.email == null && this.mobileNo == null ? super.hashCode() : 0;

		return hashCode;
	}

	/**
	 * Each of the five policies is set to true only when its response field is exactly 1. Any
	 * other value, such as 0 or 2, stores false and overwrites the earlier entry.
	 */
	public void updateUserGdprInfo(GdprInfoResponse response) {
		this.gdprAuth.put(GdprPolicyType.location, response.getLocation() == 1);
		this.gdprAuth.put(GdprPolicyType.devHelp, response.getDevHelp() == 1);
		this.gdprAuth.put(GdprPolicyType.timezone, response.getTimezone() == 1);
		this.gdprAuth.put(GdprPolicyType.userDataUse, response.getUserDataUse() == 1);
		this.gdprAuth.put(GdprPolicyType.oauthed, response.getOauthed() == 1);
	}

    public void updateUserInfo(UserInfoResponse response) {
        User user = response.getUser();
        // A response without a user leaves every field as it was.
        if (user == null) {
            return;
        }
        // Copies profile fields only, so a profile refresh keeps the stored tokens and consent
        // map.
        mobileNo = user.mobileNo;
        email = user.email;
        nickName = user.nickName;
        logo = user.logo;
        sex = user.sex;
        realName = user.realName;
        birthday = user.birthday;
        location = user.location;
        securityNum = user.securityNum;
        remark = user.remark;
        userCode = user.userCode;
    }
    
    public void updateUserToken(UserTokenResponse response) {
        // Overwrites both tokens with whatever the response holds, so a null there clears the
        // stored token.
        this.accessToken = response.getAccessToken();
        this.refreshToken = response.getRefreshToken();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getEmail() {
        return email;
    }

    /**
     * A policy type that was never stored reads as false. Stored values may be distinct Boolean
     * instances after deserialization, so they are compared by value. A null type throws,
     * because ConcurrentHashMap does not accept null keys.
     */
    public boolean getGdprPolicyStatus(GdprPolicyType type) {
		return Boolean.TRUE.equals(this.gdprAuth.get(type));
	}

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getRemark() {
        return remark;
    }

    public String getSecurityNum() {
        return securityNum;
    }

    public String getSex() {
        return sex;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSecurityNum(String securityNum) {
        this.securityNum = securityNum;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
