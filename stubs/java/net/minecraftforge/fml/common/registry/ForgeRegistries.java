// Stand-in for Forge 1.12.2 (not Forge's code): the registries the mod reads, each with a handful of vanilla entries.
package net.minecraftforge.fml.common.registry;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStandingSign;
import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.ForgeRegistry;

public class ForgeRegistries {
    /**
     * A name not listed here gives null, while Forge's block registry gives its default, air, for
     * an unknown name.
     */
    public static final ForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(new Block("air", 1), new Block("stone", 7), new Block("dirt", 3),
        new Block("cobblestone", 1), new Block("glass", 1), new Block("tnt", 2), new Block("wool", 16), new BlockStandingSign());
    public static final ForgeRegistry<EntityEntry> ENTITIES = new ForgeRegistry<>(new EntityEntry("creeper"), new EntityEntry("zombie"),
        new EntityEntry("skeleton"), new EntityEntry("pig"), new EntityEntry("chicken"));
    public static final ForgeRegistry<Potion> POTIONS = new ForgeRegistry<>(new Potion("speed"), new Potion("slowness"), new Potion("jump_boost"),
        new Potion("nausea"), new Potion("blindness"), new Potion("poison"), new Potion("levitation"));
    public static final ForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(new SoundEvent(new ResourceLocation("entity.creeper.primed")),
        new SoundEvent(new ResourceLocation("entity.ghast.scream")), new SoundEvent(new ResourceLocation("entity.enderdragon.growl")),
        new SoundEvent(new ResourceLocation("block.anvil.land")));
}
