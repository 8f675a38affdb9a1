/*
 * Writes a byte array to the document's content URI through FileUtils.writeBytes. The boolean
 * result is discarded and stream errors propagate.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import kotlin.jvm.internal.Intrinsics;

public final class DocumentFileKt {
    public static final void writeFileBytes(DocumentFile documentFile, Context context, final byte[] data) throws Exception {
        Intrinsics.checkNotNullParameter(documentFile, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        Uri uri = documentFile.getUri();
        Intrinsics.checkNotNullExpressionValue(uri, "this.uri");
        // When the provider returns no output stream, nothing is written and no error is raised.
        FileUtils.writeBytes(context, data, uri);
    }
}
