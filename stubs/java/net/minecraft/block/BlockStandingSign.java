// Stand-in for Minecraft 1.12.2 (not the game's code): the standing sign, turned by its rotation (0-15), with a sign tile entity.
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;

public class BlockStandingSign extends Block {
    public static final PropertyInteger field_176413_a = PropertyInteger.create("rotation", 0, 15);

    public BlockStandingSign() {
        super("standing_sign", 16);
    }

    @Override
    public TileEntity createTileEntity() {
        return new TileEntitySign();
    }
}
