/*
 * Turns font data into usable form: copying a raw resource or any stream into a file, reserving a
 * fresh empty file in the cache directory, and memory-mapping a content URI read-only.
 * copyResourceToFile opens the resource and hands it to copyStreamToFile, closing the resource
 * stream itself. I/O errors come back as false or null rather than as exceptions.
 */
package typeface;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.appcompat.widget.d0_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class TypefaceCompatUtil {

    public static boolean copyResourceToFile(final File file, final Resources resources, final int resId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resId);
            return copyStreamToFile(file, inputStream);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                }
            }
        }
    }

    public static boolean copyStreamToFile(final File file, final InputStream inputStream) {
        // Disk writes are allowed for this thread during the copy, and the previous policy is
        // restored in finally on success and failure alike.
        final StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // Opening with append false truncates any existing file, so the file holds only this
            // stream's bytes.
            fileOutputStream = new FileOutputStream(file, false);
            final byte[] array = new byte[1024];
            while (true) {
                // Copies in 1024-byte chunks until read returns -1, writing only the bytes each
                // read produced; an empty stream yields an empty file and true.
                final int read = inputStream.read(array);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(array, 0, read);
            }
            return true;
        } catch (IOException ex) {
            final StringBuilder sb = new StringBuilder();
            sb.append("Error copying resource contents to temp file: ");
            sb.append(ex.getMessage());
            Log.e("TypefaceCompatUtil", sb.toString());
            // Bytes already written stay in the file; the caller only sees false.
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ex) {
                }
            }
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    public static File createTempFontFile(final Context context) {
        final File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        final StringBuilder prefix = androidx.activity.result.a_2.a(".font");
        // Process and thread ids go into the prefix so concurrent callers in different threads or
        // processes try different names.
        prefix.append(Process.myPid());
        prefix.append("-");
        prefix.append(Process.myTid());
        prefix.append("-");
        final String string = prefix.toString();
        // createNewFile returns true only for a file it just created, so the first free name among
        // 100 indexed candidates wins; null comes back if all are taken or creation keeps failing.
        for (int i = 0; i < 100; ++i) {
            final File file = new File(cacheDir, d0_2.a(string, i));
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ex) {
            }
        }
        return null;
    }

    public static ByteBuffer mapUriToBuffer(final Context context, final CancellationSignal cancellationSignal, final Uri uri) {
        final ContentResolver contentResolver = context.getContentResolver();
        // The descriptor and stream are closed by try-with-resources; a mapped buffer stays valid
        // after its channel closes, so the returned buffer outlives them.
        try (final ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (openFileDescriptor == null) {
                return null;
            }
            try (final FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor())) {
                final FileChannel channel = fileInputStream.getChannel();
                final ByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                return map;
            }
        } catch (IOException ex) {
            return null;
        }
    }
}
