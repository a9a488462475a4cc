// Stand-in for Forge 1.12.2 (not Forge's code): entries by registry name; an unknown name gives null.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    @SafeVarargs
    public ForgeRegistry(V... values) {
        for (V value : values) {
            entries.put(value.getRegistryName(), value);
        }
    }

    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }
}
