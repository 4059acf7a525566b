package ter.API.classloading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ter.API.Inspector;

/**
 * The classes loaded here are compiled by the test, so they are not on the class path.
 */
public class ClassLoadingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private File compile(String name, String code) throws Exception {
        File src = new File(tmp.newFolder(), name + ".java");
        FileWriter w = new FileWriter(src);
        w.write(code);
        w.close();
        File out = tmp.newFolder();
        assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", out.getPath(), src.getPath()));
        return out;
    }

    @Test
    public void aClassFileOfNoPackageLoadsTheClassesBesideIt() throws Exception {
        File dir = compile("Till", "public class Till { public Till(Coin[] coins) {} } class Coin {}");
        Inspector inspector = new Inspector(new File(dir, "Till.class").getPath());
        assertEquals("public Till(Coin[]) ", inspector.getMainClassifier().getConstructor()[0].getFullName());
    }

    @Test
    public void theJarLoaderReadsAClassFromItsJarEntry() throws Exception {
        File classes = compile("JarOnly", "package plug; public class JarOnly { public String toString() { return \"from jar\"; } }");
        File jar = new File(tmp.getRoot(), "plug.jar");
        JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
        out.putNextEntry(new ZipEntry("plug.JarOnly.class"));
        out.write(Files.readAllBytes(new File(classes, "plug/JarOnly.class").toPath()));
        out.close();

        Class c = new JARClassLoader(jar.getPath()).loadClass("plug.JarOnly");
        assertEquals("from jar", c.newInstance().toString());
        try {
            new JARClassLoader(jar.getPath()).loadClass("plug.Missing");
            fail();
        } catch (ClassNotFoundException expected) {
        }
    }

    @Test
    public void thePluginLoaderTakesTheTopLevelClassesOfAFolder() throws Exception {
        File dir = compile("PlugA", "public class PlugA { Object o = new Object() {}; } class PlugB {}");
        new File(dir, "notes.txt").createNewFile();

        Hashtable plugins = new PluginLoader(dir.getPath() + File.separator, "").loadPlugins();
        assertEquals(2, plugins.size());
        assertEquals("PlugA", ((Class) plugins.get("PlugA")).getName());
        assertEquals("PlugB", ((Class) plugins.get("PlugB")).getName());
        try {
            new PluginLoader(new File(dir, "notes.txt").getPath(), "").loadPlugins();
            fail();
        } catch (FileNotFoundException expected) {
        }
    }
}
