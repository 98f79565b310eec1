/*
 * Resolves the absolute path of one of three preferences files inside the app's internal files
 * directory. The selector fixed at construction decides which file.
 */
package auth.session.store;

import android.content.Context;

import kotlin.io.FilesKt;

import kotlin.jvm.functions.Function0;

import java.io.File;

public final class FilePathProvider implements Function0 {
    public final Context context;
    public final int selector;

    public FilePathProvider(Context context, int selector) {
        this.selector = selector;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        // Selector 0 gives auth-session.preferences_pb, 1 gives user-signer-key.preferences_pb,
        // and any other value gives client-analytics-id.preferences_pb. For example, a files
        // directory of /data/x/files with selector 1 yields
        // /data/x/files/user-signer-key.preferences_pb.
        switch (this.selector) {
            case 0:
                File filesDir = this.context.getFilesDir();
                filesDir.getClass();
                String absolutePath = FilesKt.resolve(filesDir, "auth-session.preferences_pb").getAbsolutePath();
                absolutePath.getClass();
                return absolutePath;
            case 1:
                File filesDir2 = this.context.getFilesDir();
                filesDir2.getClass();
                String absolutePath2 = FilesKt.resolve(filesDir2, "user-signer-key.preferences_pb").getAbsolutePath();
                absolutePath2.getClass();
                return absolutePath2;
            default:
                File filesDir3 = this.context.getFilesDir();
                filesDir3.getClass();
                String absolutePath3 = FilesKt.resolve(filesDir3, "client-analytics-id.preferences_pb").getAbsolutePath();
                absolutePath3.getClass();
                return absolutePath3;
        }
    }
}
