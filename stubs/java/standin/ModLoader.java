// Stand-in for Forge's mod loading (not Forge's code): creates the @Mod class, fills its @Mod.Instance and @SidedProxy
// fields for the side, loads its language file, registers its @Mod.EventBusSubscriber classes and calls its
// @Mod.EventHandler methods with their events.
package standin;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipFile;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.translation.I18n;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;

public class ModLoader {
    private final Object mod;
    private final List<Method> subscribers = new ArrayList<>();

    public ModLoader(Class<?> modClass, Side side, File configDirectory) throws Exception {
        String modid = modClass.getAnnotation(Mod.class).modid();
        I18n.loadLanguage(modid);
        mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                field.set(null, mod);
            } else if (proxy != null) {
                field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        for (Class<?> type : classesBeside(modClass)) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(side)) {
                Arrays.stream(type.getMethods()).filter(method -> method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())).forEach(subscribers::add);
            }
        }
        // Of Forge's lifecycle events, only pre-initialization, sent here, and server starting
        // ever reach the mod; Forge also sends initialization and post-initialization.
        callEventHandlers(new FMLPreInitializationEvent(configDirectory, modid));
    }

    public void serverStarting(MinecraftServer server) throws Exception {
        callEventHandlers(new FMLServerStartingEvent(server));
    }

    /** Posts an event on the event bus to every subscriber that takes its type. */
    public void post(Object event) throws Exception {
        // Every matching subscriber runs, in the order the classes were found, and event priority
        // and cancellation are ignored, while Forge's bus orders subscribers by priority and
        // honours cancellation.
        for (Method method : subscribers) {
            if (method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(null, event);
            }
        }
    }

    private void callEventHandlers(Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** The classes in the mod's package and below, from its class folder or jar, as Forge's scan finds them. */
    private static List<Class<?>> classesBeside(Class<?> modClass) throws IOException, URISyntaxException, ClassNotFoundException {
        String prefix = modClass.getPackage().getName().replace('.', '/') + "/";
        Path source = Paths.get(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<String> names;
        if (Files.isDirectory(source)) {
            try (Stream<Path> files = Files.walk(source.resolve(prefix))) {
                names = files.map(file -> source.relativize(file).toString().replace(File.separatorChar, '/')).collect(Collectors.toList());
            }
        } else {
            try (ZipFile jar = new ZipFile(source.toFile())) {
                names = jar.stream().map(entry -> entry.getName()).filter(name -> name.startsWith(prefix)).collect(Collectors.toList());
            }
        }
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class")) {
                classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, modClass.getClassLoader()));
            }
        }
        return classes;
    }
}
