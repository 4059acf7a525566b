package ter.API.classloading;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reads every entry of a jar file once, keeping its bytes under the entry name.
 */
public class JarResources {

	private Hashtable contents = new Hashtable();

	public JarResources(String jarName) throws IOException {
		JarFile jar = new JarFile(jarName);
		try {
			Enumeration entries = jar.entries();
			while (entries.hasMoreElements()) {
				JarEntry entry = (JarEntry) entries.nextElement();
				if (entry.isDirectory()) {
					continue;
				}
				InputStream in = jar.getInputStream(entry);
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				in.close();
				contents.put(entry.getName(), out.toByteArray());
			}
		} finally {
			jar.close();
		}
	}

	/**
	 * @param name nom de l'entree dans le jar
	 * @return le contenu de l'entree, ou null si elle n'existe pas
	 */
	public byte[] getResource(String name) {
		return (byte[]) contents.get(name);
	}
}
