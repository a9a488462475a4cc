// Stand-in for Minecraft 1.12.2 (not the game's code): a thing in the world with a type, position, facing, custom name
// and what it rides.
package net.minecraft.entity;

import net.minecraft.command.ICommandSender;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import standin.Renderer;

public class Entity implements ICommandSender {
    protected final World world;
    private final String type;
    public double posX;
    public double posY;
    public double posZ;
    public float field_70177_z;
    public float rotationPitch;
    private String customName = "";
    private Entity ridingEntity;

    public Entity(World world, String type) {
        this.world = world;
        this.type = type;
    }

    @Override
    public World func_130014_f_() {
        return world;
    }

    @Override
    public BlockPos func_180425_c() {
        return new BlockPos(posX, posY + 0.5D, posZ);
    }

    /** The unit vector the entity looks along: yaw 0 is +z, yaw 90 is -x, pitch 90 is straight down. */
    public Vec3d func_70040_Z() {
        double yaw = Math.toRadians(-field_70177_z) - Math.PI;
        double pitch = Math.toRadians(-rotationPitch);
        return new Vec3d(Math.sin(yaw) * -Math.cos(pitch), Math.sin(pitch), Math.cos(yaw) * -Math.cos(pitch));
    }

    public void func_70107_b(double x, double y, double z) {
        posX = x;
        posY = y;
        posZ = z;
    }

    public void func_96094_a(String name) {
        customName = name;
    }

    public void startRiding(Entity entity) {
        ridingEntity = entity;
    }

    public boolean func_184218_aH() {
        return ridingEntity != null;
    }

    public void func_184210_p() {
        if (ridingEntity != null) {
            Renderer.show("* " + func_70005_c_() + " dismounts " + ridingEntity);
            ridingEntity = null;
        }
    }

    @Override
    public String func_70005_c_() {
        return customName.isEmpty() ? type : customName;
    }

    /** Called once a tick while the entity is in the world. */
    public void onUpdate() {
    }

    @Override
    public String toString() {
        return type + (customName.isEmpty() ? "" : " named \"" + customName + "\"");
    }
}
