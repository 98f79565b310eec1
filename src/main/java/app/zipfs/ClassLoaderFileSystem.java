/*
 * Serves a read-only Okio file system over the class loader's resources. Metadata, open and list
 * calls normalize the request against ROOT into a relative string. They then try each (file
 * system, base path) pair in the lazily built roots list in order: metadataOrNull and openReadOnly
 * stop at the first root holding the entry, while listOrNull merges entries from every root.
 * source skips the roots and asks the class loader for the resource URL. Any name ending in .class
 * is treated as absent, and every writing operation throws IOException.
 */
package app.zipfs;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;

import okio.FileHandle;
import okio.FileMetadata;
import okio.FileSystem;
import okio.Okio;
import okio.Path;
import okio.Sink;
import okio.Source;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.logging.Logger;


public final class ClassLoaderFileSystem extends FileSystem {
    public static final Path ROOT;
    public final ClassLoader classLoader;
    public final FileSystem delegate;
    /**
     * Built by ClasspathRoots on the first getValue call and holds Pair<FileSystem, Path> entries.
     * They are read in list order, so an earlier root wins when two hold the same path.
     */
    public final Lazy roots;

    static {
        String str = Path.DIRECTORY_SEPARATOR;
        ROOT = Path.get("/", false);
    }

    public ClassLoaderFileSystem(ClassLoader classLoader) {
        FileSystem system = FileSystem.SYSTEM;
        system.getClass();
        this.classLoader = classLoader;
        this.delegate = system;
        ClasspathRoots initializer = new ClasspathRoots(this);
        this.roots = LazyKt.lazy(initializer);
    }

    @Override
    public final void atomicMove(Path source, Path target) {
        target.getClass();
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final void createDirectory(Path dir, boolean mustCreate) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final void delete(Path path, boolean mustExist) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final FileMetadata metadataOrNull(Path path) throws IOException {
        path.getClass();
        if (keepPath(path)) {
            Path root = ROOT;
            root.getClass();
            // Normalizing against ROOT collapses dot segments before the lookup. For example,
            // "/a/../b.txt" becomes "/b.txt", and its relative form "b.txt" is then resolved under
            // each root's base.
            String pathString = root.resolve(path, true).relativeTo(root).toString();
            for (Pair keyValue : (List<Pair>) this.roots.getValue()) {
                // A null from one root means absent there, so the loop moves on; null after every
                // root means absent overall.
                FileMetadata metadataOrNull = ((FileSystem) keyValue.getFirst()).metadataOrNull(((Path) keyValue.getSecond()).resolve(pathString));
                if (metadataOrNull != null) {
                    return metadataOrNull;
                }
            }
        }
        return null;
    }

    @Override
    public final FileHandle openReadOnly(Path path) throws IOException {
        if (keepPath(path)) {
            Path root = ROOT;
            root.getClass();
            String pathString = root.resolve(path, true).relativeTo(root).toString();
            for (Pair keyValue : (List<Pair>) this.roots.getValue()) {
                try {
                    // The first root that opens the file returns its handle, which the caller owns
                    // and must close.
                    return ((FileSystem) keyValue.getFirst()).openReadOnly(((Path) keyValue.getSecond()).resolve(pathString));
                } catch (Exception e) {
                    // a file missing under one root falls through to the next root
                    if (!(e instanceof FileNotFoundException)) {
                        // Any other failure, such as a read error, ends the search at once instead
                        // of trying later roots.
                        throw e;
                    }
                }
            }
            fileNotFound(path, "file not found: ");
        } else {
            fileNotFound(path, "file not found: ");
        }
        return null;
    }

    @Override
    public final FileHandle openReadWrite(Path path, boolean mustCreate, boolean mustExist) {
        path.getClass();
        throw sneakyThrow(new IOException("resources are not writable"));
    }

    @Override
    public final Source source(Path path) {
        try {
            path.getClass();
            if (keepPath(path)) {
                Path root = ROOT;
                root.getClass();
                // Unlike the other lookups this does not normalize, so ".." segments reach
                // getResource as written. The relative form is used because class loader resource
                // names take no leading slash.
                String pathString = root.resolve(path, false).relativeTo(root).toString();
                URL resource = this.classLoader.getResource(pathString);
                if (resource != null) {
                    URLConnection openConnection = resource.openConnection();
                    // With caching off, the jar connection opens its own jar file, which is closed
                    // along with the returned stream.
                    if (openConnection instanceof JarURLConnection) {
                        ((JarURLConnection) openConnection).setUseCaches(false);
                    }
                    InputStream inputStream = openConnection.getInputStream();
                    inputStream.getClass();
                    Logger logger = Logger.getLogger("okio.Okio");
                    return Okio.source(inputStream);
                }
                fileNotFound(path, "file not found: ");
            } else {
                fileNotFound(path, "file not found: ");
            }
            return null;
        } catch (IOException e) {
            // IOException from openConnection or getInputStream escapes unchanged but undeclared.
            throw sneakyThrow(e);
        }
    }

    /** The root-relative form of path, "/" itself for the root. */
    @Override
    public final Path canonicalize(Path path) {
        // There is no existence check: the result is only the path normalized under "/", so
        // "a/./b" becomes "/a/b".
        return ROOT.resolve(path, true);
    }

    @Override
    public final List<Path> list(Path dir) {
        List<Path> found = listOrNull(dir);
        // listOrNull returns null only when no root has dir, which becomes FileNotFoundException
        // here. An existing but empty directory gives an empty list.
        if (found == null) {
            fileNotFound(dir, "file not found: ");
        }
        return found;
    }

    /** The union of dir's entries under every root (class files left out), as paths under ROOT. */
    @Override
    public final List<Path> listOrNull(Path dir) {
        String pathString = ROOT.resolve(dir, true).relativeTo(ROOT).toString();
        // The linked set drops a name found under several roots and keeps the order in which names
        // were first seen.
        Set<Path> result = new LinkedHashSet<>();
        boolean foundAny = false;
        for (Pair keyValue : (List<Pair>) this.roots.getValue()) {
            Path base = (Path) keyValue.getSecond();
            List<Path> entries = ((FileSystem) keyValue.getFirst()).listOrNull(base.resolve(pathString));
            if (entries == null) {
                continue;
            }
            // A root that has the directory counts even if all its entries are filtered out, so
            // such a directory lists as empty, not missing.
            foundAny = true;
            for (Path entry : entries) {
                if (keepPath(entry)) {
                    // Entries come back under the root's base, which relativeTo strips. For
                    // example, base "/x" and entry "/x/img/a.png" give "/img/a.png".
                    result.add(ROOT.resolve(entry.relativeTo(base)));
                }
            }
        }
        return foundAny ? new ArrayList<>(result) : null;
    }

    @Override
    public final Sink sink(Path file, boolean mustCreate) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final Sink appendingSink(Path file, boolean mustExist) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    @Override
    public final void createSymlink(Path source, Path target) {
        throw sneakyThrow(new IOException(this + " is read-only"));
    }

    /** Class files are not resources: they stay out of every lookup. */
    static boolean keepPath(Path path) {
        // Lower-casing with Locale.ROOT makes "A.CLASS" match as well and avoids locale-specific
        // case rules.
        return !path.name().toLowerCase(Locale.ROOT).endsWith(".class");
    }

    /** Throws FileNotFoundException (unchecked here) with message + path. */
    static void fileNotFound(Path path, String message) {
        throw sneakyThrow(new FileNotFoundException(message + path));
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call and the erased cast checks nothing, so
        // the original checked exception is what gets thrown. Callers write throw sneakyThrow(...)
        // so flow analysis sees the method end.
        throw (T) thrown;
    }
}
