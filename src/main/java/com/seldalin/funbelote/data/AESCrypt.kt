/*
 * Encrypts and decrypts strings with AES in CBC mode and writes ciphertext as uppercase hex. Both
 * directions derive a 256-bit key from a string resource and SALT using PBKDF2-HMAC-SHA1 with 1024
 * iterations, and both use the same fixed IV. Because of this, decrypt reverses crypt only when
 * the same resource value is in place. cryptLogin overwrites the email and password fields of a
 * LoginData in place with their hex ciphertext.
 */
package com.seldalin.funbelote.data

import android.content.Context
import com.seldalin.funbelote.R
import com.seldalin.funbelote.domain.model.login.LoginData
import timber.log.Timber
import java.util.Formatter
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypt data in AES
 * @param context Context
 */
class AESCrypt(context: Context) {
    /**
     * The resource is read once, when the object is constructed.
     */
    private val aesKey: String = context.getString(R.string.private_crypt_key)

    /**
     * Method encrypting login informations
     * @param loginData LoginData data to encrypt
     */
    fun cryptLogin(loginData: LoginData) {
        loginData.password = crypt(loginData.password.toByteArray())
        loginData.email = crypt(loginData.email.toByteArray())
    }

    /**
     * @param data ByteArray clear data to crypt in AES
     * @return String AES encrypted data
     */
    fun crypt(data: ByteArray): String {
        // The key is derived again on every call, so each call pays for the 1024 iterations.
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val spec = PBEKeySpec(aesKey.toCharArray(), SALT.toByteArray(), 1024, 256)
        val tmp = factory.generateSecret(spec)
        val secretKey = SecretKeySpec(tmp.encoded, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec("0123456789123456".toByteArray()))
        // With PKCS7 padding, the output is rounded up to the next whole 16-byte block, so 5 input
        // bytes give 16 and 16 input bytes give 32.
        val ciphertext = ByteArray(cipher.getOutputSize(data.size))
        var ctLength = cipher.update(data, 0, data.size, ciphertext, 0)
        ctLength += cipher.doFinal(ciphertext, ctLength)

        // Each byte becomes two hex digits, so a byte of -1 becomes "FF" and the hex text is twice
        // as long as the ciphertext.
        return byte2String(ciphertext)
    }

    /**
     * @param data String data to decrypt
     * @return String clear data
     */
    fun decrypt(data: String): String {
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
        val spec = PBEKeySpec(aesKey.toCharArray(), SALT.toByteArray(), 1024, 256)
        val tmp = factory.generateSecret(spec)
        val secretKey = SecretKeySpec(tmp.encoded, "AES")

        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")

        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec("0123456789123456".toByteArray()))

        val b = string2byte(data)
        return if (b != null) {
            // If the padding is wrong, doFinal throws here instead of returning the empty string.
            String(cipher.doFinal(b))
        } else {
            // Malformed hex input is logged and yields an empty string, not an exception.
            Timber.e("Impossible to decode data => $data")
            ""
        }
    }

    private fun byte2String(data: ByteArray): String {
        val hexString = StringBuffer()
        Formatter(hexString).use { formatter ->
            data.forEach {
                formatter.format("%02X", it)
            }
        }
        return hexString.toString()
    }

    private fun string2byte(data: String): ByteArray? {

        // Empty or odd-length input, such as "ABC", returns null without any parsing.
        if (data.isNotEmpty() && data.length % 2 == 0) {
            return try {
                val tmp = ByteArray(data.length / 2)
                for (index in 0..tmp.lastIndex) {
                    val pos = index * 2
                    // Each pair of hex digits is parsed as 0 to 255 and then narrowed, so "FF"
                    // becomes 255 and then -1, which reverses byte2String.
                    tmp[index] = data.substring(pos, pos + 2).toInt(16).toByte()
                }
                tmp
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        } else {
            return null
        }
    }

    companion object {
        const val SALT = "YOUR_SALT_HERE"
    }
}
