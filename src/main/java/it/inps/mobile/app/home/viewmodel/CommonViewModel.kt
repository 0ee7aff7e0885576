/*
 * Provides subclasses with an encrypted file cache under the app cache directory, one subdirectory
 * per service. writeCachedFile encrypts text with AES-GCM, using a key made from the UTF-8 bytes
 * of secretKey, and writes a freshly drawn IV before the ciphertext. readCachedFile reads that IV
 * back, decrypts, and returns the text, or null on any failure. File names come from
 * buildCacheKey. maxAge, in seconds, controls expiry: "-1" skips the age check, and an expired
 * file empties the whole service directory. Writing skips an existing file, so a new value is
 * stored only after expiry has removed the old one.
 */
package it.inps.mobile.app.home.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Date
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

open class CommonViewModel : ViewModel() {
    companion object {
        @JvmStatic
        fun buildCacheKey(pKey: String): String {
            val aKey = "KSYW3TCW4IWSH"
            val sbfile = StringBuilder()
            val keylen = pKey.length
            val max = Math.max(keylen, aKey.length)
            for (i in 0..<max) {
                if (i < pKey.length) {
                    sbfile.append(pKey[i])
                }
                if (i < aKey.length) {
                    sbfile.append(aKey[i])
                }
            }
            return sbfile.toString()
        }
    }

    fun readCachedFile(c: Context, keyFix: String?, secretKey: String, maxAge: String?, dirServizio: String): String? {
        // A null keyFix throws before the try block, so it is not turned into null.
        val keyCache = buildCacheKey(keyFix!!)
        try {
            if (maxAge != null) {
                // With "-1" the file is read with no age check. A missing file makes
                // FileInputStream throw, and the catch returns null.
                if (maxAge == "-1") {
                    val fullPath = c.cacheDir.toString() + "/" + dirServizio + "/" + keyCache
                    val fis = FileInputStream(fullPath)
                    try {
                    //get the key from a string
                    val skeySpec = SecretKeySpec(
                        secretKey.toByteArray(Charsets.UTF_8), "AES"
                    )
                    //decrypt
                    val dcipher = Cipher.getInstance("AES/GCM/NoPadding")
                    // The key is the UTF-8 bytes of secretKey. AES accepts only 16, 24 or 32
                    // bytes; any other length fails init, and the catch turns that into null.
                    // the file starts with the 12-byte IV its write drew
                    dcipher.init(Cipher.DECRYPT_MODE, skeySpec, GCMParameterSpec(128, ByteArray(12).also { fis.read(it) }))
                    //get the file
                    val cis = CipherInputStream(fis, dcipher)
                    // CipherInputStream checks the GCM tag at the end of the data. A changed file
                    // or a wrong key makes a read throw, and the catch turns that into null.
                    val result: ArrayList<Byte> = ArrayList()
                    var b: Int
                    while (true) {
                        b = cis.read()
                        if (b != -1) {
                            result.add(b.toByte())
                        } else {
                            break
                        }
                    }
                    val byteArray_converted = ByteArray(result.size)
                    for (j in result.indices) {
                        byteArray_converted[j] = result[j]
                    }
                    //convert to string
                    val s = String(byteArray_converted, Charsets.UTF_8)
                    cis.close()
                    return s
                    } finally {
                        fis.close()
                    }
                }
            }
            // The default is 86400 seconds, one day.
            val maxAgeString = if (maxAge == null || maxAge == "") "86400" else maxAge
            // A non-numeric maxAge throws NumberFormatException, and the catch returns null.
            val iMaxAge: Int = Integer.parseInt(maxAgeString)
            val path = c.cacheDir.toString() + "/" + dirServizio
            val directory = File(path)
            val c2 = File(path, keyCache)
            val now = Date()
            // Example: with maxAge "3600" and a file modified 4000 s ago, temp is 4,000,000 ms,
            // above 3,600,000, so the directory is emptied. iMaxAge * 1000 is computed as an Int
            // and holds its value only up to 2147483 seconds. A missing file fails the exists
            // check, and opening it in the else branch throws, which yields null.
            val temp = now.time - c2.lastModified()
            //se il cache file è scaduto svuoto la directory del servizio
            if (c2.exists() && temp > iMaxAge * 1000) {
                // Every file in the service directory is deleted, not just this key's file. The
                // method then falls through to return null.
                if (directory.isDirectory) {
                    val children = directory.list()
                    if (children != null) {
                        for (child in children) {
                            File(directory, child).delete()
                        }
                    }
                }
            } else {
                //prendo il cache file dalla cache
                val fullPath = c.cacheDir.toString() + "/" + dirServizio + "/" + keyCache
                val fis = FileInputStream(fullPath)
                try {
                //get the key from a string
                val skeySpec = SecretKeySpec(
                    secretKey.toByteArray(Charsets.UTF_8), "AES"
                )
                //decrypt
                val dcipher = Cipher.getInstance("AES/GCM/NoPadding")
                // the file starts with the 12-byte IV its write drew
                dcipher.init(Cipher.DECRYPT_MODE, skeySpec, GCMParameterSpec(128, ByteArray(12).also { fis.read(it) }))
                //get the file
                val cis = CipherInputStream(fis, dcipher)
                val result: ArrayList<Byte> = ArrayList()
                var b: Int
                while (true) {
                    b = cis.read()
                    if (b != -1) {
                        result.add(b.toByte())
                    } else {
                        break
                    }
                }
                val byteArray_converted = ByteArray(result.size)
                for (j in result.indices) {
                    byteArray_converted[j] = result[j]
                }
                //convert to string
                val s = String(byteArray_converted, Charsets.UTF_8)
                cis.close()
                return s
                } finally {
                    fis.close()
                }
            }
        } catch (e: Exception) {
        }
        // This is reached after expiry or after any caught exception.
        return null
    }

    @Throws(IOException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    fun writeCachedFile(
        c: Context, keyFix: String?, testoDaSalvare: String, secretKey: String, dirServizio: String
    ) {
        val keyCache = buildCacheKey(keyFix!!)
        //scrivo il cache file
        val f = File(c.cacheDir, dirServizio)
        if (!f.exists()) {
            // mkdir creates only the service level, which is enough because cacheDir already
            // exists.
            f.mkdir()
        }

        //crypt
        val f2 = File(c.cacheDir.toString() + "/" + dirServizio + "/" + keyCache)
        // An existing file is left as it is, so writing the same key again does not refresh its
        // content.
        if (!f2.exists()) {
            Log.i("c1", "ok")
            val fos = FileOutputStream(c.cacheDir.toString() + "/" + dirServizio + "/" + keyCache)
            try {
            //get the key from a string
            val sKeySpec = SecretKeySpec(
                secretKey.toByteArray(Charsets.UTF_8), "AES"
            )
            //encrypt
            val ecipher = Cipher.getInstance("AES/GCM/NoPadding")
            // init draws a random IV, kept at the start of the file for readCachedFile
            ecipher.init(Cipher.ENCRYPT_MODE, sKeySpec)
            // The IV goes first, in clear, and must be the 12 bytes readCachedFile reads back.
            fos.write(ecipher.iv)
            //get the file
            val cos = CipherOutputStream(fos, ecipher)
            cos.write(testoDaSalvare.toByteArray(Charsets.UTF_8))
            cos.flush()
            // close finishes GCM and writes the authentication tag. It also closes fos.
            cos.close()
            } catch (e: Exception) {
                // The partial file is removed so that the exists check above does not skip the
                // next write. The error is then rethrown to the caller.
                fos.close()
                f2.delete()
                throw e
            }
        }
    }

    fun clearExpiredCache() {
        viewModelScope.launch {
        }
    }

    /** Whether an installed app opens PDF files. */
    fun isPdfReaderInstalled(activity: android.app.Activity): Boolean {
        // Builds a view intent for a PDF content URI. resolveActivity returns null when no
        // activity matches it.
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW).setDataAndType(android.net.Uri.parse("content://x/x.pdf"), "application/pdf")
        return intent.resolveActivity(activity.packageManager) != null
    }
}
