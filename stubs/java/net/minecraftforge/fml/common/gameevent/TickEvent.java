// Stand-in for Forge 1.12.2 (not Forge's code): the game's tick events; the example game posts one client tick a tick.
package net.minecraftforge.fml.common.gameevent;

import net.minecraftforge.fml.common.eventhandler.Event;

public class TickEvent extends Event {
    public static class ClientTickEvent extends TickEvent {
    }
}
