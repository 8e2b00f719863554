package game;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads a form and its holder again in a class loader of their own, so that the form's static
 * loading runs again, as at the next start; returns a member of the reloaded holder.
 */
public final class Reload {
    public static Object value(String form, String holder, String instance, String member) throws Exception {
        final String[] names = {form, holder};
        URL classes = Class.forName(form).getProtectionDomain().getCodeSource().getLocation();
        ClassLoader loader = new URLClassLoader(new URL[] {classes}, Reload.class.getClassLoader()) {
            protected synchronized Class loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.equals(names[0]) && !name.equals(names[1])) {
                    return super.loadClass(name, resolve);
                }
                Class loaded = findLoadedClass(name);
                return loaded != null ? loaded : findClass(name);
            }
        };
        Class.forName(form, true, loader);
        Class type = loader.loadClass(holder);
        Object target = instance == null ? null : type.getField(instance).get(null);
        return type.getField(member).get(target);
    }
}
