// Stand-in for Minecraft 1.12.2 (not the game's code): an NBT value; toString gives its text form.
package net.minecraft.nbt;

public abstract class NBTBase {
}
