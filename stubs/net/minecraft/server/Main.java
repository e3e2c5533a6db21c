// Stand-in for the game's dedicated server with Forge's mod loader: loads the mod from its jar (or classes folder),
// then reads console lines, one action a line, and prints the messages players receive and what came of each action.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.event.server.ServerStoppingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Main {
    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        load(server, Path.of(args[0]));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null && !line.trim().equals("stop"); ) {
            if (!line.isBlank()) run(server, line.trim());
        }
        MinecraftForge.EVENT_BUS.post(new ServerStoppingEvent());
    }

    /** As Forge's loader does: creates the @Mod class, registers the server's event subscribers, posts setup and commands. */
    static void load(MinecraftServer server, Path mod) throws Exception {
        List<String> names;
        if (Files.isDirectory(mod)) {
            try (Stream<Path> files = Files.walk(mod)) {
                names = files.map(file -> mod.relativize(file).toString()).toList();
            }
        } else {
            try (JarFile jar = new JarFile(mod.toFile())) {
                names = jar.stream().map(JarEntry::getName).toList();
            }
        }
        ClassLoader loader = new URLClassLoader(new URL[] {mod.toUri().toURL()}, Main.class.getClassLoader());
        List<Class<?>> classes = new ArrayList<>();
        for (String name : names) {
            if (name.endsWith(".class")) classes.add(Class.forName(name.replace(".class", "").replace('/', '.'), false, loader));
        }
        for (Class<?> type : classes) {
            if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            // Only the annotation's dists are read, and every match goes on the game bus; Forge
            // also honours the bus the annotation names, putting mod-bus subscribers on the mod's
            // own bus.
            if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.DEDICATED_SERVER)) {
                MinecraftForge.EVENT_BUS.register(type);
            }
        }
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
    }

    private static void run(MinecraftServer server, String line) {
        String[] words = line.split(" +");
        try {
            if (line.startsWith("/")) {
                command(server, null, line);
            } else if (words.length > 1 && words[1].startsWith("/")) {
                command(server, player(server, words[0]), line.substring(words[0].length()).trim());
            } else switch (words[0]) {
                case "join" -> server.players.computeIfAbsent(words[1], name -> new ServerPlayer(server,
                        UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name))
                        .m_6034_(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]));
                case "spawnpoint" -> player(server, words[1]).m_9158_(pos(words, 2));
                case "place" -> {
                    List<BlockSnapshot> blocks = new ArrayList<>();
                    for (int i = 2; i < words.length; i += 3) blocks.add(new BlockSnapshot(pos(words, i)));
                    post(blocks.size() == 1 ? new BlockEvent.EntityPlaceEvent(blocks.get(0).getPos(), player(server, words[1]))
                            : new BlockEvent.EntityMultiPlaceEvent(blocks, player(server, words[1])));
                }
                case "break" -> post(new BlockEvent.BreakEvent(pos(words, 2), player(server, words[1])));
                case "use" -> post(new PlayerInteractEvent.RightClickBlock(player(server, words[1]), pos(words, 2)));
                case "attack" -> post(new LivingAttackEvent(player(server, words[2]), new DamageSource(player(server, words[1]))));
                case "tick" -> server.players.values().forEach(player -> {
                    for (TickEvent.Phase phase : TickEvent.Phase.values())
                        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, Dist.DEDICATED_SERVER, player));
                });
                default -> System.out.println("-> error: unknown action " + words[0]);
            }
        } catch (CommandSyntaxException | RuntimeException e) {
            System.out.println("-> error: " + e.getMessage());
        }
    }

    private static void command(MinecraftServer server, ServerPlayer player, String command) throws CommandSyntaxException {
        System.out.println("-> " + server.dispatcher.execute(command.substring(1), new CommandSourceStack(server, player)));
    }

    private static void post(Event event) {
        System.out.println(MinecraftForge.EVENT_BUS.post(event) ? "-> cancelled" : "-> done");
    }

    private static ServerPlayer player(MinecraftServer server, String name) {
        ServerPlayer player = server.players.get(name);
        if (player == null) throw new IllegalArgumentException("no player " + name + " is online");
        return player;
    }

    private static BlockPos pos(String[] words, int i) {
        return new BlockPos(Integer.parseInt(words[i]), Integer.parseInt(words[i + 1]), Integer.parseInt(words[i + 2]));
    }
}
