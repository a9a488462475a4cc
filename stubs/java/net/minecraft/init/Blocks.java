// Stand-in for Minecraft 1.12.2 (not the game's code): blocks by their registry names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public class Blocks {
    public static final Block AIR = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("air"));
    public static final Block field_150472_an = ForgeRegistries.BLOCKS.getValue(new ResourceLocation("standing_sign"));
}
