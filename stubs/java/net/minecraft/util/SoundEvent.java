// Stand-in for Minecraft 1.12.2 (not the game's code): a sound, known by its name.
package net.minecraft.util;

import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
    public SoundEvent(ResourceLocation name) {
        setRegistryName(name.toString());
    }
}
