// Stand-in for Minecraft 1.12.2 (not the game's code): items by their registry names.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_151164_bB = Item.field_150901_e.getObject(new ResourceLocation("written_book"));
}
