// Stand-in for Minecraft 1.12.2 (not the game's code): colours, written into text as a section sign and a code.
package net.minecraft.util.text;

public enum TextFormatting {
    DARK_GREEN('2'), DARK_RED('4'), DARK_PURPLE('5'), AQUA('b'), RED('c'), WHITE('f');

    private final char code;

    TextFormatting(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
