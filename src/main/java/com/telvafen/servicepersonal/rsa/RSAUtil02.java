/*
 * Turns a Base64 X.509 public key string into an RSA PublicKey, then encrypts UTF-8 text with it
 * in PKCS#1 blocks. The blocks are concatenated and Base64-encoded without line breaks.
 * getPublicKey supplies the key that encrypt expects.
 */
package com.telvafen.servicepersonal.rsa;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA公钥加密（1024位密钥，PKCS1填充，分段加密后Base64）
 */
public class RSAUtil02 {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
    /** 1024位密钥每段明文最多 128 - 11 字节 */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * @param key Base64编码的X.509公钥
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        byte[] keyBytes = Base64.decode(key, Base64.DEFAULT);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * @return 密文的Base64，失败时为null
     */
    public static String encrypt(String data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] plain = data.getBytes(Charset.forName("UTF-8"));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Example: 250 plaintext bytes give chunks of 117, 117 and 16, each encrypting to one
            // 128-byte block, so 384 bytes go to Base64.
            for (int offset = 0; offset < plain.length; offset += MAX_ENCRYPT_BLOCK) {
                out.write(cipher.doFinal(plain, offset, Math.min(MAX_ENCRYPT_BLOCK, plain.length - offset)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
