// Stand-in for Minecraft 1.12.2 (not the game's code): an item stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world, "minecraft:item (" + stack + ")");
        func_70107_b(x, y, z);
    }
}
