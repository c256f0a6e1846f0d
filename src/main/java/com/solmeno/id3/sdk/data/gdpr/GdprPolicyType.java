package com.solmeno.id3.sdk.data.gdpr;

/**
 * The GDPR consents a user can grant.
 */
public enum GdprPolicyType {
    location,
    devHelp,
    timezone,
    userDataUse,
    oauthed
}
