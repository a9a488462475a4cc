// Stand-in for Minecraft 1.12.2 (not the game's code): a named property of a block state.
package net.minecraft.block.properties;

public interface IProperty<T extends Comparable<T>> {
    String getName();
}
