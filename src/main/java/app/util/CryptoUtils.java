/*
 * Performs AES encryption and decryption through the JCE Cipher API, with Base64-wrapped variants,
 * plus UTF-8 Base64 string helpers and a percent-style escaper. All AES paths go through
 * runCipher, which reports any failure as null rather than throwing. Callers of both the raw and
 * the Base64 methods must therefore check for null.
 */
package app.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;

public final class CryptoUtils {
    public static final CryptoUtils INSTANCE = new CryptoUtils();

    /**
     * The Base64 output uses NO_WRAP, so it contains no line breaks; a null from aesEncrypt passes
     * straight through.
     */
    public final byte[] aesEncryptBase64(byte[] bytes, byte[] key, String transformation, byte[] iv) {
        byte[] encrypted = aesEncrypt(bytes, key, transformation, iv);
        if (encrypted == null) {
            return null;
        }
        return Base64.encode(encrypted, Base64.NO_WRAP);
    }

    /**
     * The input is treated as Base64 text and decoded first. Malformed Base64 throws from the
     * decoder before decryption starts, whereas a failed decryption comes back as null.
     */
    public final byte[] aesDecryptBase64(byte[] bytes, byte[] key, String transformation, byte[] iv) {
        byte[] encrypted = Base64.decode(bytes, Base64.NO_WRAP);
        return aesDecrypt(encrypted, key, transformation, iv);
    }

    public final byte[] aesEncrypt(byte[] bytes, byte[] key, String transformation, byte[] iv) {
        // A null transformation throws here, before runCipher's own null-returning checks are
        // reached.
        Intrinsics.checkNotNull(transformation);
        return runCipher(bytes, key, "AES", transformation, iv, true);
    }

    public final byte[] aesDecrypt(byte[] bytes, byte[] key, String transformation, byte[] iv) {
        Intrinsics.checkNotNull(transformation);
        return runCipher(bytes, key, "AES", transformation, iv, false);
    }

    public final byte[] runCipher(byte[] bytes, byte[] key, String algorithm, String transformation, byte[] iv, boolean encrypt) {
        byte[] result = null;
        // Null or empty data or key short-circuits to null without touching the Cipher API.
        if (bytes == null || bytes.length == 0 || key == null || key.length == 0) {
            return null;
        }
        try {
            // A key length that AES rejects, an unknown transformation or bad padding makes
            // getInstance, init or doFinal throw. The catch turns every such case into a null
            // result.
            SecretKeySpec aesKey = new SecretKeySpec(key, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            // With a null or empty IV the cipher is initialised without parameters, as modes such
            // as ECB expect. The encrypt flag selects encrypt or decrypt mode.
            if (iv != null && !(iv.length == 0)) {
                cipher.init(encrypt ? 1 : 2, aesKey, new IvParameterSpec(iv));
            } else {
                cipher.init(encrypt ? 1 : 2, aesKey);
            }
            result = cipher.doFinal(bytes);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return result;
    }


    /**
     * Encodes the string's UTF-8 bytes; flags are Android Base64 flags that control wrapping and
     * padding.
     */
    public final String base64Encode(String str, int flags) {
        Intrinsics.checkNotNullParameter(str, "str");
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        String encoded = Base64.encodeToString(bytes, flags);
        return encoded;
    }

    /**
     * Reverses base64Encode when given matching flags.
     */
    public final String base64Decode(String str, int flags) {
        Intrinsics.checkNotNullParameter(str, "str");
        byte[] bytes = Base64.decode(str, flags);
        Intrinsics.checkNotNullExpressionValue(bytes, "bytes");
        return new String(bytes, Charsets.UTF_8);
    }


    public final String percentEncode(String src) {
        Intrinsics.checkNotNullParameter(src, "src");
        StringBuilder dest = new StringBuilder();
        int i = 0;
        int length = src.length();
        while (i < length) {
            char ch = src.charAt(i);
            i++;
            // The upper bounds are exclusive: ':' follows '9', '[' follows 'Z' and '{' follows
            // 'z'. So only ASCII digits and letters are copied unchanged.
            if (('0' <= ch && ch < ':') || (('A' <= ch && ch < '[') || ('a' <= ch && ch < '{'))) {
                dest.append(ch);
            } else {
                // Below 16 gives "%0" plus one hex digit, below 256 gives "%" plus two, and
                // anything higher gives "%u" plus four. Hex is lowercase: ' ' becomes "%20", '\n' becomes
                // "%0a", U+4E2D becomes "%u4e2d".
                dest.append(ch < 16 ? "%0" : ch < 256 ? "%" : ch < 4096 ? "%u0" : "%u");
                // Produces lowercase hex with no padding; the prefix appended above supplies the
                // leading zero where the digits alone would be too short.
                String value = Integer.toString(ch, CharsKt.checkRadix(16));
                Intrinsics.checkNotNullExpressionValue(value, "toString(this, checkRadix(radix))");
                dest.append(value);
            }
        }
        String tmp = dest.toString();
        Intrinsics.checkNotNullExpressionValue(tmp, "tmp.toString()");
        return tmp;
    }
}
