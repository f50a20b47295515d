/*
 * Gives CredentialStore's callers one AES key per alias. The key is created in the Android key
 * store the first time it is needed and read back on every later call.
 */
package app.credential

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.AtomicFile
import java.security.Key
import java.security.KeyStore
import javax.crypto.KeyGenerator

/**
 * Where the signed-in account is kept: the encrypted [file] and the AES key that encrypts it, held
 * by the Android key store under [alias] and made on first use.
 */
class CredentialStore(val file: AtomicFile, val alias: String) {
    /**
     * Synchronized so that two threads cannot both find no key and both generate one.
     */
    @Synchronized
    fun secretKey(): Key {
        // An AndroidKeyStore instance has to be loaded with null before its entries can be read.
        val store = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        store.getKey(alias, null)?.let { return it }
        // AES-256 for GCM with no padding, usable for both encrypting and decrypting.
        val generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
        generator.init(
            KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setKeySize(256)
                .build()
        )
        return generator.generateKey()
    }
}
