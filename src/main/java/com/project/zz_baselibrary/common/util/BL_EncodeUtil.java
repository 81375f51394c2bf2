/*
 * Encodes strings as Base64, and encrypts or decrypts whole files with AES by streaming the source
 * through a cipher into the target file. The file method derives its key from the class's fixed
 * key string on every call. Encryption and decryption derive the key in the same way, so a file
 * written in encrypt mode is read back by calling the method again in decrypt mode.
 */
package com.project.zz_baselibrary.common.util;

import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class BL_EncodeUtil {

    private  static final  String AES = "AES";
    /**
     * Its UTF-8 bytes seed the random source used by the file method's key generator.
     */
    private  static final  String AES_KEY_STR = "AES_KEY_PLACEHOLDER";


    /**
     * base64 编码
     */
    public static String encodeStrByBase64(String str) {
        // Null yields an empty string, and NO_WRAP keeps the output on a single line with no line
        // breaks.
        return str == null ? "" : Base64.encodeToString(str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }

    /**
     * aes加密或解密文件
     */

    public static boolean encodeAndDecodeFileByAES(boolean isEncode, String sourceFilePath, String targetFilePath) {
        InputStream in = null;
        OutputStream out = null;
        CipherOutputStream cout = null;
        try {
            KeyGenerator kgen = KeyGenerator.getInstance(AES);
            // The 128-bit key comes from a key generator whose random source is seeded with the
            // constant's bytes, and both modes do this the same way.
            kgen.init(128, new SecureRandom(AES_KEY_STR.getBytes("UTF-8")));
            SecretKey secretKey = kgen.generateKey();
            byte[] enCodeFormat = secretKey.getEncoded();
            SecretKeySpec key = new SecretKeySpec(enCodeFormat, AES);
            // Plain "AES" leaves the mode and padding to the provider's default for that name.
            Cipher ecipher = Cipher.getInstance(AES);
            ecipher.init(isEncode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE, key);
            // The file is copied in 1 KB chunks, so only one buffer is held in memory whatever the
            // file size.
            byte[] buffer = new byte[1024];
            in = new FileInputStream(sourceFilePath);
            out = new FileOutputStream(targetFilePath);
            cout = new CipherOutputStream(out, ecipher);
            int len = 0;

            while ((len = (in.read(buffer))) != -1) {
                cout.write(buffer, 0, len);
            }
            try {
                in.close();
                // the cipher stream writes its final block on close, so it must be closed before the file stream
                cout.close();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure while closing reports false even though every byte was read, since
                // closing is where the final cipher block is flushed.
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                if (cout != null) {
                    cout.close();
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

}
