// Stand-in for Minecraft 1.12.2 (not the game's code): a count of one item, with an optional display name and NBT tag.
package net.minecraft.item;

import net.minecraft.nbt.NBTTagCompound;

import standin.Renderer;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);

    private final Item item;
    private int count;
    private String displayName;
    private NBTTagCompound tag;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() {
        return item == null || count <= 0;
    }

    public int func_77976_d() {
        return item.maxStackSize;
    }

    public void func_190920_e(int size) {
        this.count = size;
    }

    public ItemStack func_151001_c(String displayName) {
        String before = toString();
        this.displayName = displayName;
        Renderer.show("* renamed " + before + " to \"" + displayName + "\"");
        return this;
    }

    /**
     * The game keeps the display name inside this tag, so replacing the tag drops the name; here
     * the name survives.
     */
    public void func_77982_d(NBTTagCompound nbt) {
        this.tag = nbt;
    }

    @Override
    public String toString() {
        if (func_190926_b()) {
            return "nothing";
        }
        return count + " " + item + (displayName == null ? "" : " named \"" + displayName + "\"") + (tag == null ? "" : " " + tag);
    }
}
