// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.signature.GenerateUserSig): a user's IM sig, an HMAC-SHA256 of the id under this process's IM key.
package com.tencent.qcloud.tim.uikit.signature;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class GenerateUserSig {
    /** The key of the process-local IM; made afresh for each process. */
    private static final byte[] SECRET_KEY = new byte[32];

    static {
        new SecureRandom().nextBytes(SECRET_KEY);
    }

    public static String genUserSig(String userId) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET_KEY, "HmacSHA256"));
            byte[] sig = mac.doFinal(("TLS.identifier:" + userId).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(sig, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
