// Stand-in for Forge 1.12.2 (not Forge's code): the client of this process, if it has one.
package net.minecraftforge.fml.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;

public class FMLClientHandler {
    private static final FMLClientHandler INSTANCE = new FMLClientHandler();

    private Minecraft client;

    public static FMLClientHandler instance() {
        return INSTANCE;
    }

    public void setClient(Minecraft client) {
        this.client = client;
    }

    public Minecraft getClient() {
        return client;
    }

    public EntityPlayerSP getClientPlayerEntity() {
        return client == null ? null : client.player;
    }
}
