/*
 * Immutable value holding a user id, token, device id and expiry string, with equality and hashing
 * over all four fields.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;

public final class Credential {
    public final long userId;
    public final String token;
    public final String deviceId;
    public final String expiresAt;

    public Credential(long userId, String token, String deviceId, String expiresAt) {
        this.userId = userId;
        this.token = token;
        this.deviceId = deviceId;
        this.expiresAt = expiresAt;
    }

    public final long getUserId() {
        return userId;
    }

    public final String toString() {
        return "Credential(user=" + this.userId + ", token=" + this.token + ", device=" + this.deviceId + ", expires=" + this.expiresAt + ")";
    }

    public final int hashCode() {
        // Folds the user id hash, the token and the device id through A.k0_2.e, then adds the
        // expiry hash, so the same four fields that equals compares also decide the hash.
        return this.expiresAt.hashCode() + A.k0_2.e(A.k0_2.e(Long.hashCode(this.userId) * 31, 31, this.token), 31, this.deviceId);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Credential)) {
            return false;
        }
        Credential auth = (Credential) other;
        // Intrinsics.areEqual treats two nulls as equal, so the string fields are compared without
        // a separate null check.
        return this.userId == auth.userId && Intrinsics.areEqual(this.token, auth.token) && Intrinsics.areEqual(this.deviceId, auth.deviceId) && Intrinsics.areEqual(this.expiresAt, auth.expiresAt);
    }
}
