// Stand-in for Minecraft 1.12.2 (not the game's code): slots 0-35 are the main inventory (0-8 the hotbar), slot 36 the off hand.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.item.ItemStack;

import standin.Renderer;

public class InventoryPlayer {
    public static final int OFF_HAND = 36;

    private final EntityPlayer player;
    /**
     * The game adds four armour slots, making 41 with the off hand at 40.
     */
    private final ItemStack[] slots = new ItemStack[37];
    public int currentItem;

    public InventoryPlayer(EntityPlayer player) {
        this.player = player;
        Arrays.fill(slots, ItemStack.field_190927_a);
    }

    public int func_70302_i_() {
        return slots.length;
    }

    public ItemStack func_70301_a(int index) {
        return slots[index];
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        slots[index] = stack;
    }

    public boolean func_191420_l() {
        return Arrays.stream(slots).allMatch(ItemStack::func_190926_b);
    }

    public void func_184437_d(ItemStack stack) {
        for (int index = 0; index < slots.length; index++) {
            if (slots[index] == stack) {
                slots[index] = ItemStack.field_190927_a;
                Renderer.show("* " + stack + " removed from " + player.func_70005_c_() + "'s inventory");
            }
        }
    }

    /** Puts the stack in the first empty main slot; false when there is none. */
    public boolean addItemStackToInventory(ItemStack stack) {
        // The game first tops up matching stacks; this never merges stacks.
        for (int index = 0; index < OFF_HAND; index++) {
            if (slots[index].func_190926_b()) {
                slots[index] = stack;
                Renderer.show("* " + stack + " added to " + player.func_70005_c_() + "'s inventory");
                return true;
            }
        }
        return false;
    }
}
