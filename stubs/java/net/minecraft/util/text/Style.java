// Stand-in for Minecraft 1.12.2 (not the game's code): colour, underline and click event of a text component.
package net.minecraft.util.text;

import net.minecraft.util.text.event.ClickEvent;

public class Style {
    private TextFormatting color;
    private Boolean underlined;
    private ClickEvent clickEvent;

    public Style func_150238_a(TextFormatting color) {
        this.color = color;
        return this;
    }

    public Style func_150228_d(Boolean underlined) {
        this.underlined = underlined;
        return this;
    }

    public Style func_150241_a(ClickEvent event) {
        this.clickEvent = event;
        return this;
    }

    public TextFormatting getColor() {
        return color;
    }

    /**
     * An unset flag gives false here; the game's Style asks its parent style instead.
     */
    public boolean getUnderlined() {
        return Boolean.TRUE.equals(underlined);
    }

    public ClickEvent getClickEvent() {
        return clickEvent;
    }
}
