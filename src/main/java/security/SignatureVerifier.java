/*
 * Decodes the Base64 X.509 key into an RSA PublicKey and checks the Base64 signature over the data
 * with SHA1withRSA. It returns a boolean and never throws, and it logs the reason for each false
 * result.
 */
package security;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's data against its signature with the app's Base64 X.509 RSA public key.
 * Anything missing or malformed fails the check.
 */
public final class SignatureVerifier {
    public static boolean verify(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            Log.e("SignatureVerifier", "Purchase verification failed: missing data.");
            return false;
        }
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The data is verified as its bytes in the default charset, so the signature must
            // cover exactly those bytes.
            verifier.update(signedData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            Log.e("SignatureVerifier", "Purchase verification failed: " + e);
            return false;
        }
    }
}
