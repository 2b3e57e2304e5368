/*
 * Encrypts text with Triple DES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of
 * Configs.EncryptConfuse, and returns Base64 without line breaks.
 */
package com.common.util;

import android.util.Base64;

import com.elmevia.model.Configs;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

public class Des3Utils {

    /**
     * 3DES加密（密钥为 Configs.EncryptConfuse），结果为Base64
     */
    public static String encodeText(String plainText) throws Exception {
        // DESedeKeySpec uses the first 24 key bytes and throws InvalidKeyException if there are
        // fewer.
        DESedeKeySpec keySpec = new DESedeKeySpec(Configs.EncryptConfuse.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DESede").generateSecret(keySpec));
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
