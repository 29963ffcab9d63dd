package com.amplifyframework.storage.s3.utils;

import com.amplifyframework.storage.StorageAccessLevel;

import java.util.Locale;

/**
 * Utility class for requests to S3.
 */
public final class S3RequestUtils {

    private S3RequestUtils() {

    }

    /**
     * Returns full key name of S3 object.
     * This includes the access level folder prefix and identity ID if necessary.
     * E.g. the full key for photos/profile.png with PROTECTED access level would be
     * protected/someIdentityId/photos/profile.png
     * @param accessLevel Access level (e.g. PRIVATE, PROTECTED, PUBLIC)
     * @param identityId Identity id from AuthCredentials
     * @param key Key specified by user
     * @return Full key name of S3 object
     */
    public static String a(StorageAccessLevel accessLevel, String identityId, String key,
                                        String targetIdentityId) {
        return a(accessLevel, identityId, targetIdentityId) + key;
    }

    private static String a(StorageAccessLevel accessLevel, String identityId,
                                            String targetIdentityId) {

        // A non-empty targetIdentityId overrides the caller's identity, so the prefix points at
        // that identity's folder. A null or empty target keeps identityId.
        if (targetIdentityId != null && !targetIdentityId.isEmpty()) {
            identityId = targetIdentityId;
        }

        // A null accessLevel makes this switch throw NullPointerException.
        switch (accessLevel) {
            // PRIVATE and PROTECTED share one layout: level, identity, then key. For example,
            // PROTECTED with "abc" and "photos/p.png" gives "protected/abc/photos/p.png".
            case PRIVATE:
                // fall-through
            case PROTECTED:
                return accessLevel.name().toLowerCase(Locale.US) + "/" + identityId + "/";
            default:
                // PUBLIC and any other level get no identity segment. For example, "photos/p.png"
                // becomes "public/photos/p.png".
                return accessLevel.name().toLowerCase(Locale.US) + "/";
        }

    }
}
