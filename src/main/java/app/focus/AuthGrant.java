/*
 * Holds an immutable login grant made of a secret, a code, a URI and a deadline, with value
 * equality and hashing over all four fields.
 */
package app.focus;

import common.TimeFormatKt;
import kotlin.jvm.internal.Intrinsics;

public final class AuthGrant {
    public final String secret, code, uri;
    public final long until;
    public AuthGrant(long until, String secret, String code, String uri) { this.secret = secret; this.code = code; this.uri = uri; this.until = until; }
    /** The grant's deadline (elapsedRealtime ms) under the view model's name. */
    public final long getEndsAt() { return until; }
    @Override
    public final boolean equals(Object obj) { if (this == obj) return true; if (!(obj instanceof AuthGrant)) return false; AuthGrant failure = (AuthGrant) obj; if (!Intrinsics.areEqual(this.secret, failure.secret)) { return false; } if (!Intrinsics.areEqual(this.code, failure.code)) { return false; } if (!Intrinsics.areEqual(this.uri, failure.uri)) { return false; } return this.until == failure.until; }
    @Override
    public final int hashCode() { return Long.hashCode(this.until) + TimeFormatKt.hashWithString(TimeFormatKt.hashWithString(this.secret.hashCode() * 31, 31, this.code), 31, this.uri); }
    @Override
    public final String toString() { return "AuthGrant(secret=" + this.secret + ", code=" + this.code + ", uri=" + this.uri + ", until=" + this.until + ")"; }
}
