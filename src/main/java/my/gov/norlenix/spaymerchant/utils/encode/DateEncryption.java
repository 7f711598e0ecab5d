package my.gov.norlenix.spaymerchant.utils.encode;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import my.gov.norlenix.spaymerchant.R;

/**
 * The transport encoding of every request and answer: the JSON text, encrypted with
 * AES/CBC/PKCS5Padding under a fixed 16-byte key and IV, in Base64 without line wraps.
 */
public class DateEncryption {

    private static final String KEY = "k7Qm2Xv9Lp4Rt8Wz";
    private static final String IV = "f3Hn6Bc1Js5Dy0Ge";

    /**
     * Encodes the request parameters as the formData text.
     */
    public static String encode(Map params) {
        try {
            byte[] json = new GsonBuilder().disableHtmlEscaping().create().toJson(params).getBytes(StandardCharsets.UTF_8);
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(json));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Decodes an encoded text to its JSON text, or gives the network_err string when the text
     * does not decode (bad Base64, bad padding, not UTF-8, null ...).
     */
    public static String decode(Context context, String text) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(text.trim()));
            return StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(plain)).toString();
        } catch (Exception e) {
            return context.getString(R.string.network_err);
        }
    }

    private static Cipher cipher(int mode) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.US_ASCII), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.US_ASCII)));
        return cipher;
    }
}
