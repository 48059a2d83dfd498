// Stand-in for the game's mod loader: the system class loader, which passes the class path's classes through Mixin.
package modloader;

import java.io.*;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class ModClassLoader extends ClassLoader {
    static ModClassLoader instance;
    private IMixinTransformer transformer;

    public ModClassLoader(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.matches("(java|javax|jdk|sun|com\\.sun|org\\.spongepowered|org\\.objectweb|com\\.google|modloader)\\..*")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                if (transformer == null) {
                    transformer = Service.boot();
                }
                byte[] bytes = transformer.transformClassBytes(name, name, in == null ? null : in.readAllBytes());
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                return defineClass(name, bytes, 0, bytes.length);
            } catch (IOException | ReflectiveOperationException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }
}
