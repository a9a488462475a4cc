// Stand-in for Minecraft 1.12.2 (not the game's code): the helpers commands use.
package net.minecraft.command;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
    @Override
    public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
        return Collections.emptyList();
    }

    public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException {
        if (sender instanceof EntityPlayerMP) {
            return (EntityPlayerMP) sender;
        }
        throw new PlayerNotFoundException("commands.generic.player.unspecified");
    }

    public static int func_175755_a(String input) throws NumberInvalidException {
        try {
            return Integer.parseInt(input);
        } catch (NumberFormatException exception) {
            throw new NumberInvalidException("commands.generic.num.invalid", input);
        }
    }

    /** "a", "a and b", "a, b and c". */
    public static String func_71527_a(Object[] elements) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < elements.length; index++) {
            if (index > 0) {
                builder.append(index == elements.length - 1 ? " and " : ", ");
            }
            builder.append(elements[index]);
        }
        return builder.toString();
    }

    public static List<String> func_71530_a(String[] args, String... possibilities) {
        return func_175762_a(args, Arrays.asList(possibilities));
    }

    /** The possibilities that start with the last argument, ignoring case. */
    public static List<String> func_175762_a(String[] inputArgs, Collection<?> possibleCompletions) {
        String last = inputArgs[inputArgs.length - 1];
        // Unlike the game, there is no second pass that matches a registry name's path without its
        // namespace when nothing matched in full.
        return possibleCompletions.stream().map(String::valueOf)
            .filter(possibility -> possibility.regionMatches(true, 0, last, 0, last.length())).collect(Collectors.toList());
    }
}
