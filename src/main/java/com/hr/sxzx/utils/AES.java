/*
 * Encrypts a UTF-8 string with AES and returns lowercase hex: encrypt gets a 16-byte key from
 * toKeyBytes, runs the cipher, then passes the bytes to toHex. Any cipher or encoding error
 * propagates to the caller as an exception.
 */
package com.hr.sxzx.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密：AES/ECB/PKCS5Padding，密钥取UTF-8字节，不足16字节补0、超过截取前16字节；
 * 结果是16进制字符串，可以直接拼在分享链接、接口参数里
 */
public class AES {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";
    private static final int KEY_LENGTH = 16;
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 加密
     *
     * @param content 明文
     * @param key     密钥
     * @return 16进制密文
     */
    public static String encrypt(String content, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(toKeyBytes(key), "AES"));
        byte[] result = cipher.doFinal(content.getBytes("UTF-8"));
        return toHex(result);
    }

    private static byte[] toKeyBytes(String key) throws Exception {
        return Arrays.copyOf(key.getBytes("UTF-8"), KEY_LENGTH);
    }

    private static String toHex(byte[] bytes) {
        // Two hex characters per byte, so a 5-byte plaintext, padded to one 16-byte block, yields
        // 32 characters.
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The mask undoes sign extension: byte 0xff shifts to -1, and & 0x0f gives 15, which
            // maps to 'f'.
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
