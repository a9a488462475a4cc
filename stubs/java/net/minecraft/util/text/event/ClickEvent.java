// Stand-in for Minecraft 1.12.2 (not the game's code): what clicking a piece of chat text does.
package net.minecraft.util.text.event;

public class ClickEvent {
    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public enum Action {
        OPEN_URL
    }
}
