// Stand-in for Minecraft 1.12.2 (not the game's code): the volume slider a sound plays under.
package net.minecraft.util;

public enum SoundCategory {
    MASTER
}
