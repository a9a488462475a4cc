// Stand-in for Minecraft 1.12.2 (not the game's code): a living entity with potion effects, which wear off tick by tick.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

import standin.Renderer;

public class EntityLivingBase extends Entity {
    private final Map<Potion, Integer> potionTicksLeft = new HashMap<>();

    public EntityLivingBase(World world, String type) {
        super(world, type);
    }

    public boolean func_70644_a(Potion potion) {
        return potionTicksLeft.containsKey(potion);
    }

    public void func_70690_d(PotionEffect effect) {
        // A new effect replaces the old one outright, keeping only its duration; the game combines
        // it with the active one.
        potionTicksLeft.put(effect.func_188419_a(), effect.func_76459_b());
        Renderer.show("* " + func_70005_c_() + " gets the effect " + effect);
    }

    @Override
    public void onUpdate() {
        potionTicksLeft.replaceAll((potion, ticks) -> ticks - 1);
        potionTicksLeft.values().removeIf(ticks -> ticks <= 0);
    }

    public ItemStack func_184614_ca() {
        return ItemStack.field_190927_a;
    }

    public ItemStack func_184592_cb() {
        return ItemStack.field_190927_a;
    }
}
