// Stand-in for Minecraft 1.12.2 (not the game's code): tells the client a game state changed (10: elder guardian effect).
package net.minecraft.network.play.server;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.network.Packet;

public class SPacketChangeGameState implements Packet<NetHandlerPlayClient> {
    private final int state;
    private final float value;

    public SPacketChangeGameState(int state, float value) {
        this.state = state;
        this.value = value;
    }

    @Override
    public String toString() {
        return "SPacketChangeGameState(state " + state + ", value " + value + ")";
    }
}
