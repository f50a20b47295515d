/*
 * Carries state for FocusManager.saveAccount between calls. m stores the incoming result, sets
 * label's sign bit and calls saveAccount with a null first argument and this object. The item and
 * other Credential fields are not set in this file.
 */
package app.focus;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;

public final class RecordContinuation extends y3.c_2 {
    public Object result;
    public int label;
    public Credential item;
    public Credential other;
    public final FocusManager owner;

    public RecordContinuation(FocusManager owner, y3.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    /**
     * The throws list lets the checked exceptions of saveAccount, from key store, cipher,
     * certificate and JSON work, pass to whoever resumes this object.
     */
    @Override public final Object m(Object result) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException, JSONException {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveAccount(null, this);
    }
}
