// Stand-in for Minecraft 1.12.2 (not the game's code): a block state is its block and a metadata number. The stand-in's
// blocks have at most one property, whose value is that number.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockState implements IBlockState {
    private final Block block;
    public final int meta;

    public BlockState(Block block, int meta) {
        this.block = block;
        this.meta = meta;
    }

    @Override
    public Block func_177230_c() {
        return block;
    }

    @Override
    public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
        return block.func_176203_a(((Number) value).intValue());
    }

    @Override
    public String toString() {
        return block + (meta == 0 ? "" : " (metadata " + meta + ")");
    }
}
