// Stand-in for Minecraft 1.12.2 (not the game's code): blocks by position (air where nothing was set), tile entities,
// entities, weather and sounds. Each change is printed; a sign's text is printed on the tick after it changes.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.storage.WorldInfo;

import standin.Renderer;

public class World {
    public final Random field_73012_v = new Random();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    private final WorldInfo worldInfo = new WorldInfo();
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
    private final Map<BlockPos, String> shownSigns = new HashMap<>();

    public IBlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.func_176223_P());
    }

    public boolean func_175623_d(BlockPos pos) {
        return getBlockState(pos).func_177230_c() == Blocks.AIR;
    }

    public boolean func_175656_a(BlockPos pos, IBlockState state) {
        blocks.put(pos, state);
        tileEntities.remove(pos);
        TileEntity tileEntity = state.func_177230_c().createTileEntity();
        if (tileEntity != null) {
            tileEntities.put(pos, tileEntity);
        }
        Renderer.show("* block " + state + " set at " + pos);
        // Always true here; the game's setBlockState returns false outside the world's build
        // height.
        return true;
    }

    public TileEntity func_175625_s(BlockPos pos) {
        return tileEntities.get(pos);
    }

    public boolean func_175678_i(BlockPos pos) {
        // Any non-air block above counts here; the game checks the column's height map, which
        // passes over blocks that let light through, such as glass.
        return blocks.entrySet().stream().noneMatch(block -> block.getKey().func_177958_n() == pos.func_177958_n() && block.getKey().func_177952_p() == pos.func_177952_p()
            && block.getKey().func_177956_o() > pos.func_177956_o() && block.getValue().func_177230_c() != Blocks.AIR);
    }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent soundIn, SoundCategory category, float volume, float pitch) {
        // Only prints here; the game sends the sound to nearby listeners except the given player.
        Renderer.show("* sound " + soundIn + " plays at " + pos + " (volume " + volume + ", pitch " + pitch + ")");
    }

    public boolean func_72838_d(Entity entity) {
        loadedEntityList.add(entity);
        Renderer.show("* " + entity + " spawned at " + entity.posX + ", " + entity.posY + ", " + entity.posZ);
        return true;
    }

    public WorldInfo func_72912_H() {
        return worldInfo;
    }

    public void tick() {
        new ArrayList<>(loadedEntityList).forEach(Entity::onUpdate);
        tileEntities.forEach((pos, tileEntity) -> {
            if (tileEntity instanceof TileEntitySign) {
                String text = Arrays.stream(((TileEntitySign) tileEntity).field_145915_a).map(ITextComponent::getUnformattedText).collect(Collectors.joining(" | "));
                if (!text.equals(shownSigns.put(pos, text))) {
                    Renderer.show("* sign at " + pos + " reads: " + text);
                }
            }
        });
    }
}
