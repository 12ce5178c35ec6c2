/*
 * DES encryption of strings with one fixed key. The public encrypt turns a UTF-8 string into
 * single-line Base64, and decrypt reverses that. Each public method wraps a private byte-array
 * method of the same name. Those methods build the SecretKey afresh on every call from the key
 * string's default-charset bytes. Every crypto failure is passed to the caller as a declared
 * checked exception.
 */
package com.bravavan.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class DESUtil {

    /**
     * 算法名
     */
    private static final String DES = "DES";

    /**
     * 秘钥
     */
    private static final String key = "YOUR_DES_KEY";

    /**
     * 转码采用UTF-8，加密后返回Base64字符串
     *
     * @param content
     * @return
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     * @throws UnsupportedEncodingException
     */
    public static String encrypt(String content)
            throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Base64.DEFAULT breaks lines every 76 characters, so the newlines are stripped to get one
        // line. A 16-byte ciphertext becomes 24 characters.
        return Base64.encodeToString(DESUtil.encrypt(content.getBytes("utf-8")), Base64.DEFAULT).replace("\n","");
    }

    /**
     * <p>Description: Base64解码content后解密，返回明文String</p>
     *
     * @param content Base64字符串
     * @return 明文String，content为null时返回null
     * @throws NoSuchPaddingException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws InvalidKeyException
     * @throws IllegalBlockSizeException
     * @throws BadPaddingException
     */
    public static String decrypt(String content) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // Only null is passed through; an empty string still goes to Base64 decoding and the
        // cipher.
        if (content == null) {
            return null;
        } else {
            // Base64.decode throws IllegalArgumentException on malformed input, and that exception
            // is not among the declared ones.
            byte[] b = DESUtil.decrypt(Base64.decode(content, Base64.DEFAULT));
            // Bytes are turned into text with the platform default charset, not the UTF-8 used in
            // encrypt.
            return new String(b);
        }
    }

    /**
     * <p>Description:算法细节 </p>
     *
     * @param src 字节数组
     * @return
     */
    private static byte[] encrypt(byte[] src) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // DES算法要求有一个可信任的随机数源
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // DESKeySpec uses the first 8 bytes of the key and throws InvalidKeyException if there are
        // fewer.
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成加密操作
        Cipher cipher = Cipher.getInstance(DES);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);
        // 正式执行加密操作
        return cipher.doFinal(src);
    }

    /**
     * <p>Description:算法细节 </p>
     *
     * @param src 字节数组
     * @return
     * @throws InvalidKeyException
     * @throws NoSuchAlgorithmException
     * @throws InvalidKeySpecException
     * @throws BadPaddingException
     * @throws IllegalBlockSizeException
     * @throws NoSuchPaddingException
     */
    private static byte[] decrypt(byte[] src) throws InvalidKeyException,
            NoSuchAlgorithmException, InvalidKeySpecException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        // DES算法要求有一个可信任的随机数源
        SecureRandom sr = new SecureRandom();
        // 从原始密匙数据创建DESKeySpec对象
        DESKeySpec dks = new DESKeySpec(key.getBytes());
        // 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
        // Must give the same key as encrypt, so both methods read the same constant through the
        // same default-charset getBytes.
        SecretKey securekey = keyFactory.generateSecret(dks);
        // Cipher对象实际完成解密操作
        Cipher cipher = Cipher.getInstance(DES);
        // 用密匙初始化Cipher对象
        cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
        // 正式执行解密操作
        return cipher.doFinal(src);
    }

    public static void main(String[] args) {
    }

}
