// Stand-in for Forge 1.12.2 (not Forge's code): an entity type; newInstance makes a plain entity of that type.
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
    public EntityEntry(String name) {
        setRegistryName(name);
    }

    public Entity newInstance(World world) {
        return new Entity(world, getRegistryName().toString());
    }
}
