// Stand-in for Minecraft 1.12.2 (not the game's code): a command was given the wrong arguments; the message is its usage key.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    public WrongUsageException(String message, Object... replacements) {
        super(message, replacements);
    }
}
