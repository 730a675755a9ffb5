/*
 * Encrypts and decrypts whole byte arrays with AES in CBC mode with PKCS5 padding. Both directions
 * always use the one IV from ProtocolConstant, so no IV travels with the data. Each call builds
 * its own Cipher, so calls share no state.
 */
package cn.aldevia.sdk.core.java.encrypt;

import cn.aldevia.sdk.core.protocol.ProtocolConstant;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    /**
     * The key length selects the AES variant: a 16-byte key, such as an MD5 digest, gives AES-128.
     * The output is padded to the next multiple of 16, so 5 bytes become 16 and 16 bytes become
     * 32.
     */
    public static byte[] encrypt(byte[] toBeEn, byte[] keyBytes) throws GeneralSecurityException {
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec spec = new IvParameterSpec(ProtocolConstant.SESSION_LOCAL_ENCRYPTION_AES_IV);

        cipher.init(Cipher.ENCRYPT_MODE, key, spec);

        return cipher.doFinal(toBeEn);
    }

    /**
     * Throws GeneralSecurityException when the input length is not a multiple of 16 or the padding
     * check fails after decrypting.
     */
    public static byte[] decrypt(byte[] toBeDe, byte[] keyBytes) throws GeneralSecurityException {
        SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        IvParameterSpec spec = new IvParameterSpec(ProtocolConstant.SESSION_LOCAL_ENCRYPTION_AES_IV);

        cipher.init(Cipher.DECRYPT_MODE, key, spec);

        return cipher.doFinal(toBeDe);
    }


}
