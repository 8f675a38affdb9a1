/*
 * Reads and writes whole files through the ContentResolver by URI, and creates files inside
 * Storage Access Framework directory trees. createFile relies on ensureDirectories to walk or
 * build the subdirectory chain, and readText builds on readBytes. A null result marks a provider
 * that returned no stream or a directory that could not be made, while I/O errors are thrown.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.documentfile.provider.DocumentFile;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class FileUtils {
    public static final FileUtils INSTANCE = new FileUtils();

    /**
     * Decodes the bytes as UTF-8; the result is null only when readBytes got no stream.
     */
    public static final String readText(Context context, Uri uri) throws Exception {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        byte[] byteArray = readBytes(context, uri);
        if (byteArray == null) {
            return null;
        }
        return new String(byteArray, Charsets.UTF_8);
    }

    public static final byte[] readBytes(Context context, Uri uri) throws Exception {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(uri, "uri");
        // openInputStream can throw for an unreachable URI, and that exception propagates to the
        // caller.
        InputStream inputStream = context.getContentResolver().openInputStream(uri);
        if (inputStream == null) {
            return null;
        }
        // The result holds every byte the stream yields until its end.
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            // Copies in 8 KB chunks until read returns -1, so an empty file yields an empty array
            // rather than null.
            byte[] chunk = new byte[8192];
            int count;
            while ((count = inputStream.read(chunk)) != -1) {
                buffer.write(chunk, 0, count);
            }
            return buffer.toByteArray();
        } finally {
            inputStream.close();
        }
    }

    /**
     * Creates the file in the last directory of the subDirs chain, or directly in root when none
     * are given. Returns null when any directory along the way cannot be found or created.
     */
    public final DocumentFile createFile(DocumentFile root, String fileName, String mimeType, String... subDirs) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(mimeType, "mimeType");
        Intrinsics.checkNotNullParameter(subDirs, "subDirs");
        DocumentFile parentDir = ensureDirectories(root, (String[]) Arrays.copyOf(subDirs, subDirs.length));
        if (parentDir == null) {
            return null;
        }
        return parentDir.createFile(mimeType, fileName);
    }

    // When bit 4 of the mask is set, the MIME type falls back to "*/*".
    public static DocumentFile createFile$default(FileUtils fileUtils, DocumentFile root, String fileName, String mimeType, String[] subDirs, int mask, Object obj) {
        return fileUtils.createFile(root, fileName, (mask & 4) != 0 ? "*/*" : mimeType, subDirs);
    }

    /**
     * Each name is looked up first and created only if absent, so repeated calls reuse existing
     * folders; ["a", "b"] yields root/a/b. Once a step yields null, every later step stays null.
     */
    public final DocumentFile ensureDirectories(DocumentFile root, String... subDirs) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(subDirs, "subDirs");
        for (String dirName : subDirs) {
            DocumentFile currDir = root == null ? null : root.findFile(dirName);
            if (currDir == null) {
                currDir = root == null ? null : root.createDirectory(dirName);
            }
            root = currDir;
        }
        return root;
    }

    /**
     * Writes the whole array in one call and closes the stream even when the write throws. Returns
     * false only when the provider gives no stream.
     */
    public static final boolean writeBytes(Context context, byte[] data, Uri fileUri) throws Exception {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fileUri, "fileUri");
        OutputStream outputStream = context.getContentResolver().openOutputStream(fileUri);
        if (outputStream == null) {
            return false;
        }
        try {
            outputStream.write(data);
        } finally {
            outputStream.close();
        }
        return true;
    }
}
