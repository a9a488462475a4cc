// Stand-in for Minecraft 1.12.2 (not the game's code): an item type with its largest stack; REGISTRY holds a handful.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item extends IForgeRegistryEntry.Impl<Item> {
    public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>();

    static {
        register("diamond_sword", 1);
        register("bow", 1);
        register("apple", 64);
        register("diamond", 64);
        register("egg", 16);
        register("ender_pearl", 16);
        register("written_book", 16);
    }

    /**
     * Public and final here; the game's field is protected and set by setMaxStackSize.
     */
    public final int maxStackSize;

    private Item(String name, int maxStackSize) {
        setRegistryName(name);
        this.maxStackSize = maxStackSize;
    }

    private static void register(String name, int maxStackSize) {
        field_150901_e.putObject(new ResourceLocation(name), new Item(name, maxStackSize));
    }
}
