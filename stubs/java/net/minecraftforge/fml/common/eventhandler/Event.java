// Stand-in for Forge 1.12.2 (not Forge's code): an event posted on the event bus.
package net.minecraftforge.fml.common.eventhandler;

public class Event {
}
