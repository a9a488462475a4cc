// Stand-in for Minecraft 1.12.2 (not the game's code): style and siblings shared by all text components.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
    private final Style style = new Style();
    private final List<ITextComponent> siblings = new ArrayList<>();

    @Override
    public Style func_150256_b() {
        return style;
    }

    @Override
    public ITextComponent func_150257_a(ITextComponent component) {
        siblings.add(component);
        return this;
    }

    @Override
    public List<ITextComponent> getSiblings() {
        return siblings;
    }

    @Override
    public String toString() {
        return getUnformattedText();
    }
}
