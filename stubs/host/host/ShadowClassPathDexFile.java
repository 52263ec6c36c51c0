// Host stand-in (Robolectric): a device lists the classes of the app's dex files, which ARouter
// reads to find its route tables; here the "dex file" lists the classes on the class path.
package host;

import dalvik.system.DexFile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDexFile;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

@Implements(value = DexFile.class, isInAndroidSdk = false)
public class ShadowClassPathDexFile extends ShadowDexFile {
    private static List<String> sClassNames;
    private String name;

    @Implementation
    protected void __constructor__(String fileName) {
        name = fileName;
    }

    @Implementation
    protected void __constructor__(File file) {
        name = file.getPath();
    }

    @Implementation
    protected static DexFile loadDex(String sourcePathName, String outputPathName, int flags) {
        // The output path and flags are ignored and nothing is written, whereas DexFile.loadDex
        // writes an optimized file there.
        return ReflectionHelpers.callConstructor(DexFile.class, ClassParameter.from(String.class, sourcePathName));
    }

    @Implementation
    protected Enumeration<String> entries() {
        // Every instance lists the classes on the host class path, whatever its file name, whereas
        // a DexFile lists only the classes in its own file.
        return Collections.enumeration(classNames());
    }

    @Implementation
    protected String getName() {
        return name;
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void finalize() {
    }

    private static synchronized List<String> classNames() {
        if (sClassNames == null) {
            List<String> names = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                File file = new File(entry);
                try {
                    if (file.isDirectory()) {
                        Path root = file.toPath();
                        try (Stream<Path> paths = Files.walk(root)) {
                            paths.map(p -> root.relativize(p).toString()).forEach(p -> add(names, p));
                        }
                    } else if (file.isFile()) {
                        try (ZipFile zip = new ZipFile(file)) {
                            zip.stream().forEach(e -> add(names, e.getName()));
                        }
                    }
                } catch (IOException e) {
                    // An unreadable entry holds no classes for us.
                }
            }
            sClassNames = names;
        }
        return sClassNames;
    }

    private static void add(List<String> names, String path) {
        if (path.endsWith(".class")) {
            names.add(path.substring(0, path.length() - 6).replace(File.separatorChar, '.').replace('/', '.'));
        }
    }
}
