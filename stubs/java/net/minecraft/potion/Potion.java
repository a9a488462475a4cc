// Stand-in for Minecraft 1.12.2 (not the game's code): a potion type, known by its name.
package net.minecraft.potion;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class Potion extends IForgeRegistryEntry.Impl<Potion> {
    public Potion(String name) {
        setRegistryName(name);
    }
}
