// Stand-in for Minecraft 1.12.2 (not the game's code): extra data kept at a block's position.
package net.minecraft.tileentity;

public class TileEntity {
}
