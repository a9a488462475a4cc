// Stand-in for Minecraft 1.12.2 (not the game's code): the server (integrated or dedicated) with its players, its game
// thread and its commands. A typed line runs the way the game runs it: the command is found by name, its permission
// checked, and a CommandException is shown to the sender in red.
package net.minecraft.server;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

import standin.GameThread;

public class MinecraftServer extends GameThread {
    private final PlayerList playerList = new PlayerList();
    private final Map<String, ICommand> commands = new TreeMap<>();

    public PlayerList func_184103_al() {
        return playerList;
    }

    public String[] func_71213_z() {
        return playerList.func_181057_v().stream().map(EntityPlayerMP::func_70005_c_).toArray(String[]::new);
    }

    public void registerCommand(ICommand command) {
        // The game also registers each alias under its own key.
        commands.put(command.func_71517_b(), command);
    }

    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        ICommand command = commands.get(words[0]);
        TextComponentTranslation error;
        if (command == null) {
            error = new TextComponentTranslation("commands.generic.notFound");
        } else if (!command.func_184882_a(this, sender)) {
            error = new TextComponentTranslation("commands.generic.permission");
        } else {
            try {
                command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
                return;
            } catch (WrongUsageException exception) {
                error = new TextComponentTranslation("commands.generic.usage", new TextComponentTranslation(exception.getMessage(), exception.getErrorObjects()));
            } catch (CommandException exception) {
                error = new TextComponentTranslation(exception.getMessage(), exception.getErrorObjects());
            }
        }
        error.func_150256_b().func_150238_a(TextFormatting.RED);
        sender.func_145747_a(error);
    }

    public List<String> getTabCompletions(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ", -1);
        if (words.length == 1) {
            // The game matches names ignoring case and lists only commands the sender may use;
            // this does neither.
            return commands.keySet().stream().filter(name -> name.startsWith(words[0])).collect(Collectors.toList());
        }
        ICommand command = commands.get(words[0]);
        if (command == null || !command.func_184882_a(this, sender)) {
            return Arrays.asList();
        }
        return command.func_184883_a(this, sender, Arrays.copyOfRange(words, 1, words.length), null);
    }
}
