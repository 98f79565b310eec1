/*
 * Read-only file system over a ClassLoader's resources. Every write, create, delete or move throws
 * an IOException that reads "is read-only". Metadata and handle lookups turn the path into a
 * string relative to ROOT, then try each (file system, base) pair in the list held by `roots`, in
 * list order, until one answers. Opening a source skips that list and asks the ClassLoader for the
 * resource directly. `roots` is built from an `l0` initializer that receives this instance.
 */
package app.zipfs;

import androidx.lifecycle.l0;

import ec.e_2;
import ec.j0_2;
import ec.n_2;
import ec.o_2;
import ec.t;
import ec.u_2;
import ec.w_2;
import ec.x_2;
import ec.z_2;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.logging.Logger;

import q9.g_2;
import q9.k_2;

import u4.d_2;

public final class ClassLoaderFileSystem extends o_2 {
    /**
     * Base that every incoming path is made relative to before it is used as a resource name.
     */
    public static final z_2 ROOT;
    public final ClassLoader classLoader;
    public final o_2 delegate;
    public final k_2 roots;

    static {
        String str = z_2.g;
        ROOT = d_2.h("/", false);
    }

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        u_2 system = o_2.a;
        system.getClass();
        this.classLoader = classLoader;
        this.delegate = system;
        // The initializer gets `this`, so the pair list can be built from this file system's own
        // ClassLoader and delegate.
        l0 initializer = new l0(5, this);
        this.roots = new k_2(initializer);
    }

    @Override
    public final void a(z_2 source, z_2 target) {
        target.getClass();
        // `target.getClass()` runs first, so a null target fails with a NullPointerException
        // before the read-only error.
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final void b(z_2 dir) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final void c(z_2 path) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final n_2 e(z_2 path) {
        path.getClass();
        if (d_2.d(path)) {
            z_2 root = ROOT;
            root.getClass();
            // Builds the lookup string. It asks `AuthFactory.relativize` with `true` here and in
            // `f`, but with `false` in `h`.
            String pathString = AuthFactory.relativize(root, path, true).d(root).f.q();
            for (g_2 keyValue : (List<g_2>) this.roots.getValue()) {
                // Each pair holds a file system in `f` and a base in `g`. The lookup string is
                // applied to that base with `e` and checked in the pair's own file system. The
                // first non-null metadata wins, so earlier pairs hide the same name in later ones.
                n_2 metadataOrNull = ((o_2) keyValue.f).e(((z_2) keyValue.g).e(pathString));
                if (metadataOrNull != null) {
                    return metadataOrNull;
                }
            }
        }
        return null;
    }

    @Override
    public final t f(z_2 path) {
        if (d_2.d(path)) {
            z_2 root = ROOT;
            root.getClass();
            String pathString = AuthFactory.relativize(root, path, true).d(root).f.q();
            // Tries the pairs in the same order as `e`. Unlike `e`, which moves on when a lookup
            // returns null, this loop moves on only when a FileNotFoundException is thrown.
            for (g_2 keyValue : (List<g_2>) this.roots.getValue()) {
                try {
                    return ((o_2) keyValue.f).f(((z_2) keyValue.g).e(pathString));
                } catch (Exception e) {
                    // a file missing under one root falls through to the next root
                    if (!(e instanceof FileNotFoundException)) {
                        // Any other failure, such as a broken archive, stops the search at once
                        // rather than trying later pairs.
                        throw e;
                    }
                }
            }
            // Reached only when every pair threw FileNotFoundException or the list was empty.
            x_2.l(path, "file not found: ");
        } else {
            x_2.l(path, "file not found: ");
        }
        return null;
    }

    @Override
    public final t g(z_2 path) {
        path.getClass();
        throw sneakyThrow(new IOException("resources are not writable"));
    }

    @Override
    public final j0_2 h(z_2 path) {
        try {
            path.getClass();
            if (d_2.d(path)) {
                z_2 root = ROOT;
                root.getClass();
                String pathString = AuthFactory.relativize(root, path, false).d(root).f.q();
                // Goes straight to the ClassLoader with the string built using `false`, so `roots`
                // plays no part in reading contents.
                URL resource = this.classLoader.getResource(pathString);
                if (resource != null) {
                    URLConnection openConnection = resource.openConnection();
                    if (openConnection instanceof JarURLConnection) {
                        ((JarURLConnection) openConnection).setUseCaches(false);
                    }
                    InputStream inputStream = openConnection.getInputStream();
                    inputStream.getClass();
                    Logger logger = w_2.a;
                    return new e_2(inputStream, 1, new ec.l0());
                }
                x_2.l(path, "file not found: ");
            } else {
                x_2.l(path, "file not found: ");
            }
            return null;
        } catch (IOException e) {
            // An IOException from opening the connection or stream leaves unchanged and unwrapped.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
