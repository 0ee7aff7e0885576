/*
 * ViewModel for the latest payments of one year, which also keeps an encrypted file cache. The
 * constructor stores the request parameters, seeds a Compose state and starts an
 * UltimiPagamentiTask on itself. writeCache and readCache share one file layout: the name comes
 * from ServizioViewModel.cacheFileName(key), the file sits in cacheDir/dirServizio, and it holds a
 * 12-byte IV followed by AES-GCM ciphertext with a 128-bit tag. Both methods derive the key from
 * the UTF-8 bytes of secret. writeCache never overwrites an existing file, and readCache returns
 * null on any failure, so callers cannot tell a miss from a read error.
 */
package it.inps.mobile.app.servizi.pagamenticedolini.viewmodel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import java.nio.charset.StandardCharsets;

import o.ServizioViewModel;
import o.UltimiPagamentiTask;

@SuppressLint({"StaticFieldLeak"})
public final class StatoPagamentiElencoUltimiPagamentiViewModel extends ServizioViewModel
{
    public final Context context;
    public int pageIndex;
    public final String anno;
    public final String sgwUrl;
    public final String appVersion;
    public final String serviceName;
    public final String method;
    public final MutableState state;
    public final String tag;
    public final String tempName;
    public final String fileKey;
    
    public StatoPagamentiElencoUltimiPagamentiViewModel(final Context context, final String anno, final String sgwUrl, final String appVersion, final String serviceName, final String method) {
        super();
        this.context = context;
        this.anno = anno;
        this.sgwUrl = sgwUrl;
        this.appVersion = appVersion;
        this.serviceName = serviceName;
        this.method = method;
        this.tag = "StatoPagamentiElencoUltimiPagamentiViewModel";
        this.state = SnapshotStateKt.mutableStateOf(new StatoPagamentiElencoUltimiPagamentiState(), SnapshotStateKt.structuralEqualityPolicy());
        this.tempName = "Temp1";
        this.fileKey = "PagECed";
        new UltimiPagamentiTask(this).execute(new Void[0]);
    }
    
    // Reads and decrypts a cached entry; returns null when it is missing, expired or unreadable.
    public static final String readCache(final StatoPagamentiElencoUltimiPagamentiViewModel model, final Context context, final String key, final String secret, final String expiry, final String dirServizio) {
        // This check runs before the try, so a null key throws NullPointerException instead of
        // returning null.
        Objects.requireNonNull(key);
        final String fileName = ServizioViewModel.cacheFileName(key);
        Objects.requireNonNull(fileName);
        try {
            // "-1" means the cached entry never expires
            if (expiry != null && expiry.equals("-1")) {
                try (final FileInputStream input = new FileInputStream(context.getCacheDir() + "/" + dirServizio + "/" + fileName)) {
                // AES needs the secret's UTF-8 bytes to be 16, 24 or 32 long; any other length
                // makes cipher.init throw, which the catch below turns into null.
                final SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES");
                final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // the file starts with the 12-byte IV its write drew
                final byte[] iv = new byte[12];
                input.read(iv);
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new GCMParameterSpec(128, iv));
                final CipherInputStream cipherInput = new CipherInputStream(input, cipher);
                final ArrayList<Byte> list = new ArrayList<>();
                // Collects each decrypted byte until the stream reports -1; the list's size then
                // fixes the length of the array built next.
                while (true) {
                    final int read = cipherInput.read();
                    if (read == -1) {
                        break;
                    }
                    list.add((byte) read);
                }
                final byte[] bytes = new byte[list.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = list.get(i);
                }
                cipherInput.close();
                // Decoded as UTF-8, matching how writeCache encodes the content.
                return new String(bytes, StandardCharsets.UTF_8);
                }
            }
            // expiry in seconds, one day when not given
            final int seconds = Integer.parseInt((expiry == null || expiry.equals("")) ? "86400" : expiry);
            final File cacheDir = context.getCacheDir();
            final File file = new File(cacheDir + "/" + dirServizio, fileName);
            final long age = new Date().getTime() - file.lastModified();
            // For example, with expiry "3600" the limit is 3600 * 1000 = 3,600,000 ms; a file
            // modified 10 minutes ago has an age of 600,000 ms and is decrypted, while one from
            // two hours ago falls through to the cleanup.
            if (!file.exists() || age <= seconds * 1000) {
                try (final FileInputStream input = new FileInputStream(cacheDir + "/" + dirServizio + "/" + fileName)) {
                final SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "AES");
                final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // the file starts with the 12-byte IV its write drew
                final byte[] iv = new byte[12];
                input.read(iv);
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new GCMParameterSpec(128, iv));
                final CipherInputStream cipherInput = new CipherInputStream(input, cipher);
                final ArrayList<Byte> list = new ArrayList<>();
                while (true) {
                    final int read = cipherInput.read();
                    if (read == -1) {
                        break;
                    }
                    list.add((byte) read);
                }
                final byte[] bytes = new byte[list.size()];
                for (int i = 0; i < bytes.length; i++) {
                    bytes[i] = list.get(i);
                }
                cipherInput.close();
                return new String(bytes, StandardCharsets.UTF_8);
                }
            }
            // expired: empty the service cache directory
            final File directory = new File(cacheDir + "/" + dirServizio);
            if (directory.isDirectory()) {
                final String[] names = directory.list();
                // Deletes every file in the service directory, not only this entry, so all cached
                // entries for that service are dropped together, and the method returns null.
                for (int i = 0; i < names.length; i++) {
                    new File(directory, names[i]).delete();
                }
            }
        }
        catch (Exception ex) {}
        return null;
    }
    
    // Encrypts and stores an entry unless one is already cached under the same key.
    public static final void writeCache(final StatoPagamentiElencoUltimiPagamentiViewModel model, final Context context, final String key, final String content, final String secret, final String dirServizio) {
        try {
            // This check sits inside the try, so a null key reaches rethrowUnchecked and comes out
            // as the original NullPointerException.
            Objects.requireNonNull(key);
            final String fileName = ServizioViewModel.cacheFileName(key);
            Objects.requireNonNull(fileName);
            final File directory = new File(context.getCacheDir(), dirServizio);
            // mkdir creates only the last path level; the app cache directory above it already
            // exists.
            if (!directory.exists()) {
                directory.mkdir();
            }
            final File cacheDir = context.getCacheDir();
            // An existing entry is left as it is: a new value for the same key is stored only
            // after readCache's expiry cleanup has removed the old file.
            if (!new File(cacheDir + "/" + dirServizio + "/" + fileName).exists()) {
                Log.i("c1", "ok");
                try (final FileOutputStream output = new FileOutputStream(cacheDir + "/" + dirServizio + "/" + fileName)) {
                final Charset charset = StandardCharsets.UTF_8;
                final SecretKeySpec keySpec = new SecretKeySpec(secret.getBytes(charset), "AES");
                final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                // init draws a random IV, kept at the start of the file for readCache
                cipher.init(Cipher.ENCRYPT_MODE, keySpec);
                // Written straight to the file stream before the cipher stream wraps it, so the IV
                // stays in clear at the front, where readCache reads its first 12 bytes.
                output.write(cipher.getIV());
                final CipherOutputStream cipherOutput = new CipherOutputStream(output, cipher);
                // Encoded as UTF-8, the charset readCache decodes with.
                cipherOutput.write(content.getBytes(charset));
                cipherOutput.flush();
                // close runs the cipher's final step and writes the authentication tag. Skipping it
                // leaves the file incomplete.
                cipherOutput.close();
                } catch (Throwable failure) {
                    // By the time this runs the stream is closed; removing the partial file keeps
                    // the exists check above from blocking a later write and stops readCache from
                    // finding a truncated entry.
                    new File(cacheDir + "/" + dirServizio + "/" + fileName).delete();
                    throw failure;
                }
            }
        }
        catch (Throwable thrown) {
            // rethrowUnchecked always throws the original Throwable itself; the throw in front
            // only tells the compiler this path does not continue.
            throw rethrowUnchecked(thrown);
        }
    }
    
    public final StatoPagamentiElencoUltimiPagamentiState getState() {
        return (StatoPagamentiElencoUltimiPagamentiState) this.state.getValue();
    }
    
    // Replaces the observed state; under the structural equality policy a value equal to the
    // current one notifies no observers.
    public final void setState(final StatoPagamentiElencoUltimiPagamentiState statoPagamentiElencoUltimiPagamentiState) {
        this.state.setValue(statoPagamentiElencoUltimiPagamentiState);
    }
    
    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable thrown) throws T {
        // The cast to T is erased at run time, and T is inferred as RuntimeException at the call
        // site, so checked exceptions pass through undeclared.
        throw (T) thrown;
    }
}
