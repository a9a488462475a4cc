// The example game (a stand-in for Minecraft and Forge, not their code): does the host's part for the mod and no more.
// It builds a world with one player, loads the mod for the chosen side (client: single player with its integrated
// server; "server": dedicated), runs the game loop at 20 ticks a second and reads typed lines: "/..." runs as the
// player's command, a line ending in a tab prints the completions.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.relauncher.Side;

import solsavia.twitchkillsstreamers.TwitchKillsStreamers;

public class ExampleGame {
    public final World world = new World();
    public final MinecraftServer server = new MinecraftServer();
    public final EntityPlayerMP player = new EntityPlayerMP(world, "Streamer");
    public final Minecraft client;
    private final ModLoader loader;

    public ExampleGame(Side side, File configDirectory) throws Exception {
        world.func_175656_a(new BlockPos(0, 63, 0), ForgeRegistries.BLOCKS.getValue(new ResourceLocation("stone")).func_176223_P());
        player.func_70107_b(0.5D, 64.0D, 0.5D);
        player.field_71071_by.setInventorySlotContents(0, new ItemStack(item("diamond_sword")));
        player.field_71071_by.setInventorySlotContents(1, new ItemStack(item("egg"), 12));
        player.field_71071_by.setInventorySlotContents(InventoryPlayer.OFF_HAND, new ItemStack(item("apple"), 16));
        Entity pig = ForgeRegistries.ENTITIES.getValue(new ResourceLocation("pig")).newInstance(world);
        pig.func_70107_b(0.5D, 64.0D, 0.5D);
        player.startRiding(pig);
        world.loadedEntityList.add(pig);
        world.loadedEntityList.add(player);
        server.func_184103_al().func_181057_v().add(player);

        client = side == Side.CLIENT ? new Minecraft(new EntityPlayerSP(world, player.func_70005_c_())) : null;
        FMLClientHandler.instance().setClient(client);
        FMLCommonHandler.instance().start(side, server);
        loader = new ModLoader(TwitchKillsStreamers.class, side, configDirectory);
        loader.serverStarting(server);
    }

    private static Item item(String name) {
        return Item.field_150901_e.getObject(new ResourceLocation(name));
    }

    public void type(String line) {
        if (line.endsWith("\t")) {
            Renderer.show("[completions] " + String.join(" ", server.getTabCompletions(player, line.substring(0, line.length() - 1))));
        } else if (line.startsWith("/")) {
            server.executeCommand(player, line);
        } else {
            // A chat line is only printed; Forge would post a ServerChatEvent for it.
            Renderer.show("[chat] <" + player.func_70005_c_() + "> " + line);
        }
    }

    public void tick() throws Exception {
        // Server tasks, client tasks and the world tick all run in turn on this one thread, while
        // Minecraft runs the integrated server on a thread of its own.
        server.runTasks();
        if (client != null) {
            client.runTasks();
            // Only one ClientTickEvent is posted a tick and no other tick events, while Forge
            // posts each of its tick events twice, at the START and END phases.
            loader.post(new TickEvent.ClientTickEvent());
        }
        world.tick();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        Side side = args.length > 0 && args[0].equals("server") ? Side.SERVER : Side.CLIENT;
        ExampleGame game = new ExampleGame(side, new File("config"));
        Renderer.show("Example game (" + side + ") started; Streamer stands at 0, 64, 0 facing south, riding a pig. Type /ttv ...");
        BlockingQueue<String> typed = new LinkedBlockingQueue<>();
        String end = new String("end of input");
        Thread reader = new Thread(() -> {
            BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
            try {
                input.lines().forEach(typed::add);
            } finally {
                typed.add(end);
            }
        });
        reader.setDaemon(true);
        reader.start();
        while (true) {
            long tickEnd = System.currentTimeMillis() + 50;
            for (String line = typed.poll(); line != null; line = typed.poll()) {
                if (line == end) {
                    System.exit(0);
                }
                game.type(line);
            }
            game.tick();
            // A tick that overruns its 50 ms only delays the next one, while Minecraft's server
            // runs extra ticks to catch up.
            Thread.sleep(Math.max(0, tickEnd - System.currentTimeMillis()));
        }
    }
}
