package app.zipfs;

import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import okio.FileSystem;
import okio.Okio;
import okio.Path;

/**
 * The roots of a {@link ClassLoaderFileSystem}: each class-path directory as (the system file system, the
 * directory), then each class-path jar as (the jar opened as a zip file system, "/"), in the class loader's order.
 */
final class ClasspathRoots implements Function0<List<Pair<FileSystem, Path>>> {
    private final ClassLoaderFileSystem fileSystem;

    ClasspathRoots(ClassLoaderFileSystem fileSystem) {
        this.fileSystem = fileSystem;
    }

    @Override
    public List<Pair<FileSystem, Path>> invoke() {
        List<Pair<FileSystem, Path>> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(fileSystem.classLoader.getResources(""))) {
                if ("file".equals(url.getProtocol())) {
                    roots.add(new Pair<>(fileSystem.delegate, Path.get(new File(url.toURI()))));
                }
            }
            for (URL url : Collections.list(fileSystem.classLoader.getResources("META-INF/MANIFEST.MF"))) {
                String spec = url.toString();
                int end = spec.lastIndexOf("!");
                if (spec.startsWith("jar:file:") && end > 0) {
                    Path jar = Path.get(new File(new URL(spec.substring("jar:".length(), end)).toURI()));
                    roots.add(new Pair<>(Okio.openZip(fileSystem.delegate, jar), ClassLoaderFileSystem.ROOT));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return roots;
    }
}
