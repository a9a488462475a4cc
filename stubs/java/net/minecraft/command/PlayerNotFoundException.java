// Stand-in for Minecraft 1.12.2 (not the game's code): no player to act on.
package net.minecraft.command;

public class PlayerNotFoundException extends CommandException {
    public PlayerNotFoundException(String message, Object... replacements) {
        super(message, replacements);
    }
}
