/*
 * Hashes the value and writes each of the 32 bytes as two lowercase hex digits, giving 64
 * characters.
 */
package app.focus;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The app's stable key for a sound id or stream address, safe in file and work names: the
 * lowercase hex SHA-256 of its UTF-8 bytes.
 */
public final class StableKey {
    private StableKey() {
    }

    public static String of(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // For a byte, %02x adds 256 to negative values and pads with a zero: -1 gives "ff"
                // and 10 gives "0a".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this exception is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
