/*
 * Opens an existing local file in another app. After the parent's open step, it builds a content
 * URI through FileProvider, picks a MIME type from the file name's extension, and starts a VIEW
 * intent that grants read access. A file that does not exist is skipped without any message. When
 * no app can handle the intent, a long toast is shown instead of letting the exception escape.
 */
package app.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import it.inps.mobile.app.model.GenericFile;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FileOpener extends GenericFile {
    @Override // it.inps.mobile.app.model.GenericFile
    public final void open(Context context, File file) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(file, "file");
        // The parent's open runs first and unconditionally, even when the file does not exist.
        super.open(context, file);
        if (file.exists()) {
            // getUriForFile needs the authority to match a provider declared in the manifest and
            // the file to sit under one of that provider's configured paths; otherwise it throws
            // IllegalArgumentException, which is not caught here.
            Uri uriForFile = FileProvider.getUriForFile(context, "it.inps.mobile.app.servizi.fileprovider", file);
            Intent intent = new Intent("android.intent.action.VIEW");
            String type;
            // Extensions are tested against the whole path string with ignoreCase false, so
            // matching is case-sensitive: report.PDF matches no branch and falls through to the
            // wildcard type. The first matching branch wins, e.g. archive.zip enters the zip/rar
            // branch and then gets application/zip.
            if (StringsKt.endsWith(file.toString(), ".doc", false) || StringsKt.endsWith(file.toString(), ".docx", false)) {
                type = "application/msword";
            } else {
                if (StringsKt.endsWith(file.toString(), ".pdf", false)) {
                    type = "application/pdf";
                } else {
                    if (StringsKt.endsWith(file.toString(), ".ppt", false) || StringsKt.endsWith(file.toString(), ".pptx", false)) {
                        type = "application/vnd.ms-powerpoint";
                    } else {
                        if (StringsKt.endsWith(file.toString(), ".xls", false) || StringsKt.endsWith(file.toString(), ".xlsx", false)) {
                            type = "application/vnd.ms-excel";
                        } else {
                            if (StringsKt.endsWith(file.toString(), ".zip", false) || StringsKt.endsWith(file.toString(), ".rar", false)) {
                                type = StringsKt.endsWith(file.toString(), ".zip", false) ? "application/zip" : "application/x-rar-compressed";
                            } else {
                                if (StringsKt.endsWith(file.toString(), ".rtf", false)) {
                                    type = "application/rtf";
                                } else {
                                    if (StringsKt.endsWith(file.toString(), ".wav", false) || StringsKt.endsWith(file.toString(), ".mp3", false)) {
                                        type = "audio/x-wav";
                                    } else {
                                        if (StringsKt.endsWith(file.toString(), ".gif", false)) {
                                            type = "image/gif";
                                        } else {
                                            if (StringsKt.endsWith(file.toString(), ".jpg", false) || StringsKt.endsWith(file.toString(), ".jpeg", false) || StringsKt.endsWith(file.toString(), ".png", false)) {
                                                type = "image/jpeg";
                                            } else {
                                                if (StringsKt.endsWith(file.toString(), ".txt", false)) {
                                                    type = "text/plain";
                                                } else {
                                                    if (StringsKt.endsWith(file.toString(), ".3gp", false) || StringsKt.endsWith(file.toString(), ".mpg", false) || StringsKt.endsWith(file.toString(), ".mpeg", false) || StringsKt.endsWith(file.toString(), ".mpe", false) || StringsKt.endsWith(file.toString(), ".mp4", false) || StringsKt.endsWith(file.toString(), ".avi", false)) {
                                                        type = "video/*";
                                                    } else {
                                                        // An unknown extension gets the wildcard type, which
                                                        // leaves the choice of a matching app to the system
                                                        // resolver.
                                                        type = "*/*";
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            intent.setDataAndType(uriForFile, type);
            // setFlags replaces any flags already set, so the following lines must use addFlags to
            // keep NO_HISTORY. NEW_TASK is needed when the context is not an Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Without this grant the receiving app could not read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                Log.i("File open type -> ", type);
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Only ActivityNotFoundException is caught; any other failure from startActivity
                // propagates to the caller.
                Toast.makeText(context.getApplicationContext(), "Nessuna applicazione per leggere i file con questa estensione.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
