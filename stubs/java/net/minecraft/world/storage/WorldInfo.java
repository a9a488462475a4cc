// Stand-in for Minecraft 1.12.2 (not the game's code): the world's weather flags.
package net.minecraft.world.storage;

import standin.Renderer;

public class WorldInfo {
    private boolean raining;
    private boolean thundering;

    public boolean isRaining() {
        return raining;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void func_76084_b(boolean isRaining) {
        raining = isRaining;
        // Also prints here; the game's setter only stores the flag.
        Renderer.show("* rain " + (isRaining ? "starts" : "stops"));
    }

    public void func_76069_a(boolean thunderingIn) {
        thundering = thunderingIn;
        Renderer.show("* thunder " + (thunderingIn ? "starts" : "stops"));
    }
}
