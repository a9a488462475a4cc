// Stand-in for Minecraft 1.12.2 (not the game's code): a block with its states, one per metadata number.
package net.minecraft.block;

import net.minecraft.block.state.BlockState;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
    private final IBlockState[] states;

    public Block(String name, int stateCount) {
        setRegistryName(name);
        states = new IBlockState[stateCount];
        for (int meta = 0; meta < stateCount; meta++) {
            states[meta] = new BlockState(this, meta);
        }
    }

    public final IBlockState func_176223_P() {
        return states[0];
    }

    public IBlockState func_176203_a(int meta) {
        return meta >= 0 && meta < states.length ? states[meta] : states[0];
    }

    public int func_176201_c(IBlockState state) {
        return ((BlockState) state).meta;
    }

    /** The tile entity a block placed in the world gets, or null. */
    public TileEntity createTileEntity() {
        return null;
    }
}
