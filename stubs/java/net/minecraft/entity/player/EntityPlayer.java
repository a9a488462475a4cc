// Stand-in for Minecraft 1.12.2 (not the game's code): a player with a name, an inventory and held items.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import standin.Renderer;

public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer field_71071_by = new InventoryPlayer(this);
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world, "player");
        this.name = name;
    }

    @Override
    public String func_70005_c_() {
        return name;
    }

    @Override
    public ItemStack func_184614_ca() {
        return field_71071_by.func_70301_a(field_71071_by.currentItem);
    }

    @Override
    public ItemStack func_184592_cb() {
        return field_71071_by.func_70301_a(InventoryPlayer.OFF_HAND);
    }

    /** Spawns the stack as an item in front of the player; it stays in the inventory too. */
    public EntityItem func_146097_a(ItemStack droppedItem, boolean dropAround, boolean traceItem) {
        if (droppedItem.func_190926_b()) {
            return null;
        }
        EntityItem item = new EntityItem(world, posX, posY + 1.32D, posZ, droppedItem);
        world.func_72838_d(item);
        return item;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        func_146105_b(component, false);
    }

    /** What the player's screen shows: a chat line, or a line on the action bar above the hotbar. */
    public void func_146105_b(ITextComponent chatComponent, boolean actionBar) {
        Renderer.show((actionBar ? "[action bar] " : "[chat] ") + chatComponent.getUnformattedText());
    }

    public boolean func_191521_c(ItemStack stack) {
        return field_71071_by.addItemStackToInventory(stack);
    }

    @Override
    public String toString() {
        return name;
    }
}
