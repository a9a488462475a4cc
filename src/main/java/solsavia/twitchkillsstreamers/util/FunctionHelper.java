/*
 * World and player effects applied to a given player: finding positions near them, placing blocks,
 * signs and entities, striking lightning, adding potion effects and sounds, changing weather, and
 * altering held items or the inventory. Each method works in the player's own world. Several guard
 * their action so it only happens when the target spot is air, the effect is not already active,
 * or there is an item to act on.
 */
package solsavia.twitchkillsstreamers.util;

import com.google.gson.JsonPrimitive;

import net.minecraft.block.BlockStandingSign;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.network.play.server.SPacketChangeGameState;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntitySign;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.registry.EntityEntry;

public class FunctionHelper {
    /**
     * Offsets the block at the player's feet by whole blocks, so (0, 2, 0) is the block two above
     * the feet.
     */
    public static BlockPos getOffsetPosition(EntityPlayer player, int x, int y, int z) {
        BlockPos position = player.func_180425_c();
        return position.func_177982_a(x, y, z);
    }

    /**
     * Adds the look vector, scaled by distance, to the feet block and floors the sum to block
     * coordinates. Looking straight east with distance 3 gives three blocks east, but a downward
     * component of -2.12 lands three blocks lower, not two.
     */
    public static BlockPos getFacingPosition(EntityPlayer player, float distance) {
        BlockPos position = player.func_180425_c();
        Vec3d lookVec = player.func_70040_Z();
        return position.func_177963_a(lookVec.field_72450_a * distance, lookVec.field_72448_b * distance, lookVec.field_72449_c * distance);
    }

    /**
     * Only fills air, so an existing block at the spot is never replaced.
     */
    public static void setBlockState(EntityPlayer player, BlockPos position, IBlockState blockState) {
        World world = player.func_130014_f_();
        if (world.func_175623_d(position)) {
            world.func_175656_a(position, blockState);
        }
    }

    /**
     * A 40-character message becomes sign lines of 15, 15 and 10 characters.
     */
    public static void addSign(EntityPlayer player, BlockPos position, String text) {
        // Worked rotation: yaw 0 gives 180 × 16 / 360 + 0.5 = 8.5, which floors to 8. Yaw 170
        // gives 16.06, which floors to 16, and & 15 wraps that to 0.
        World world = player.func_130014_f_();
        // Split the text into chunks of 15 characters, one per sign line
        String[] lines = text.split("(?<=\\G.{15})");
        // Sign rotation (0-15) facing the player
        int facing = MathHelper.func_76128_c(((player.field_70177_z + 180.0F) * 16.0F / 360.0F) + 0.5D) & 15;

        // A sign is only placed into air, but the text step below still runs. A sign already at
        // the spot therefore gets its lines overwritten, while a non-sign block is left untouched.
        if (world.func_175623_d(position)) {
            world.func_175656_a(position, Blocks.field_150472_an.func_176223_P().func_177226_a(BlockStandingSign.field_176413_a, facing));
        }

        TileEntity tileEntity = world.func_175625_s(position);
        if (tileEntity instanceof TileEntitySign) {
            TileEntitySign tileEntitySign = (TileEntitySign)tileEntity;
            // At most four lines are written, so text past 60 characters is dropped.
            int count = Math.min(lines.length, tileEntitySign.field_145915_a.length);
            for (int index = 0; index < count; index++) {
                tileEntitySign.field_145915_a[index] = new TextComponentString(lines[index]);
            }
        }
    }

    /**
     * Spawns the entity centred on the block horizontally at the block's base height, with the
     * nickname as its name tag.
     */
    public static void addEntity(EntityPlayer player, BlockPos position, EntityEntry entityEntry, String nickname) {
        World world = player.func_130014_f_();
        Entity entity = entityEntry.newInstance(world);
        entity.func_70107_b(position.func_177958_n() + 0.5D, position.func_177956_o(), position.func_177952_p() + 0.5D);
        entity.func_96094_a(nickname);
        world.func_72838_d(entity);
    }

    public static void addLightning(EntityPlayer player) {
        World world = player.func_130014_f_();
        BlockPos position = player.func_180425_c();

        // Lightning only strikes when the player's block can see the sky. The false flag makes it
        // a real strike rather than a visual-only one.
        if (world.func_175678_i(position)) {
            world.func_72838_d(new EntityLightningBolt(world, position.func_177958_n() + 0.5D, position.func_177956_o(), position.func_177952_p() + 0.5D, false));
        }
    }

    public static void addPotionEffect(EntityPlayer player, PotionEffect potionEffect) {
        Potion potion = potionEffect.func_188419_a();
        // A running effect of the same potion is left as it is, not extended or strengthened.
        if (!player.func_70644_a(potion)) {
            player.func_70690_d(potionEffect);
        }
    }

    public static void addSoundEvent(EntityPlayer player, SoundEvent soundEvent, float volume, float pitch) {
        World world = player.func_130014_f_();
        BlockPos position = player.func_180425_c();
        // Passing no player as the source makes the sound play for everyone nearby, including the
        // target.
        world.func_184133_a(null, position, soundEvent, SoundCategory.MASTER, volume, pitch);
    }

    public static void addElderGuardianAnimation(EntityPlayer player) {
        // The player must be a server-side player; any other kind makes this cast throw.
        EntityPlayerMP playerMP = (EntityPlayerMP)player;
        // Game state 10 shows the elder guardian curse effect
        playerMP.field_71135_a.func_147359_a(new SPacketChangeGameState(10, 0.0F));
    }

    public static void setRaining(EntityPlayer player, boolean raining) {
        World world = player.func_130014_f_();
        // Only the world info flag changes; no weather duration is set here.
        world.func_72912_H().func_76084_b(raining);
    }

    public static void setThundering(EntityPlayer player, boolean thundering) {
        World world = player.func_130014_f_();
        world.func_72912_H().func_76069_a(thundering);
    }

    public static void dismount(EntityPlayer player) {
        if (player.func_184218_aH()) {
            player.func_184210_p();
        }
    }

    /**
     * Returns the main-hand stack and falls back to the off hand. When both are empty the empty
     * stack is returned, so callers check for emptiness.
     */
    public static ItemStack getHeldItem(EntityPlayer player) {
        ItemStack itemStack = player.func_184614_ca();
        if (itemStack.func_190926_b()) {
            itemStack = player.func_184592_cb();
        }
        return itemStack;
    }

    public static void drop(EntityPlayer player) {
        ItemStack itemStack = getHeldItem(player);
        if (!itemStack.func_190926_b()) {
            // The drop is aimed forward rather than scattered and records the player as thrower.
            // The same stack instance is then removed from whichever slot holds it.
            boolean throwRandomly = false;
            boolean retainOwnership = true;
            player.func_146097_a(itemStack, throwRandomly, retainOwnership);
            player.field_71071_by.func_184437_d(itemStack);
        }
    }

    public static void rename(EntityPlayer player, String text) {
        ItemStack itemStack = getHeldItem(player);
        if (!itemStack.func_190926_b()) {
            // Sets the stack's custom display name. The status message only appears when there was
            // an item to rename.
            itemStack.func_151001_c(text);
            ChatHelper.addStatusMessage(player, "tks.rename.success", TextFormatting.WHITE);
        }
    }

    public static void roulette(EntityPlayer player) {
        World world = player.func_130014_f_();
        InventoryPlayer inventory = player.field_71071_by;
        // The inventory-empty check is what lets the random-slot loop below end, since at least
        // one slot is known to hold a stack.
        if (!inventory.func_191420_l()) {
            // Pick random slots until a non-empty stack is found
            ItemStack itemStack = ItemStack.field_190927_a;
            while (itemStack.func_190926_b()) {
                int slot = world.field_73012_v.nextInt(inventory.func_70302_i_());
                itemStack = inventory.func_70301_a(slot);
            }
            // The chosen stack is deleted outright and a random registered item takes its place,
            // so the swap can change both the kind and the quantity.
            inventory.func_184437_d(itemStack);
            Item item = Item.field_150901_e.func_186801_a(world.field_73012_v);
            itemStack = new ItemStack(item);
            // The count ranges from 1 to the max stack size. For example, max 64 gives 1 to 64.
            int count = world.field_73012_v.nextInt(itemStack.func_77976_d()) + 1;
            itemStack.func_190920_e(count);
            player.func_191521_c(itemStack);
            ChatHelper.addStatusMessage(player, "tks.roulette.success", TextFormatting.WHITE);
        }
    }

    /**
     * Builds a written book whose author is the given username and whose title names the receiving
     * player, then puts it in the player's inventory.
     */
    public static void addWrittenBook(EntityPlayer player, String text, String username) {
        ItemStack itemStack = new ItemStack(Items.field_151164_bB, 1);
        NBTTagCompound tagCompound = new NBTTagCompound();
        NBTTagList tagList = new NBTTagList();
        // Split the text into pages of 256 characters
        String[] pages = text.split("(?<=\\G.{256})");
        tagCompound.func_74778_a("author", username);
        tagCompound.func_74778_a("title", "Message to " + player.func_70005_c_());
        // A 600-character message yields pages of 256, 256 and 88 characters, each appended in
        // order.
        for (int index = 0; index < pages.length; index++) {
            // Pages are JSON text components, so the text is written as an escaped JSON string
            tagList.func_74742_a(new NBTTagString(new JsonPrimitive(pages[index]).toString()));
        }
        tagCompound.func_74782_a("pages", tagList);
        itemStack.func_77982_d(tagCompound);
        player.func_191521_c(itemStack);
        ChatHelper.addStatusMessage(player, "tks.written_book.success", TextFormatting.WHITE);
    }
}
