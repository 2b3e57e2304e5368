/*
 * Hashes the UTF-8 bytes of the text with MD5 and returns 32 lowercase hex characters.
 */
package com.common.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * 文本（UTF-8）的MD5，小写十六进制
     */
    public static String getStringMD5String(String text) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
            // Masking gives a value from 0 to 255, so each byte prints as exactly two digits; for
            // example, -1 prints as ff.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
