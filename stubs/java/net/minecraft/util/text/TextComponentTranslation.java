// Stand-in for Minecraft 1.12.2 (not the game's code): text looked up by its translation key, with arguments.
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation extends TextComponentBase {
    private final String key;
    private final Object[] args;

    public TextComponentTranslation(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getUnformattedComponentText() {
        Object[] texts = new Object[args.length];
        for (int index = 0; index < args.length; index++) {
            texts[index] = args[index] instanceof ITextComponent ? ((ITextComponent) args[index]).getUnformattedText() : String.valueOf(args[index]);
        }
        return I18n.translateToLocalFormatted(key, texts);
    }
}
