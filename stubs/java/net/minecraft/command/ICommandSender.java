// Stand-in for Minecraft 1.12.2 (not the game's code): whoever runs a command.
package net.minecraft.command;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public interface ICommandSender {
    String func_70005_c_();

    default void func_145747_a(ITextComponent component) {
    }

    default BlockPos func_180425_c() {
        return BlockPos.field_177992_a;
    }

    World func_130014_f_();
}
