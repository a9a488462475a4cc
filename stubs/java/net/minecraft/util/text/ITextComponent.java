// Stand-in for Minecraft 1.12.2 (not the game's code): a piece of chat text with its style and the pieces after it.
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent {
    Style func_150256_b();

    ITextComponent func_150257_a(ITextComponent component);

    List<ITextComponent> getSiblings();

    /** This piece's own text, without its siblings. */
    String getUnformattedComponentText();

    /** The whole text as the player reads it: formatting codes left out, underlined text between underscores, a link's address after it. */
    default String getUnformattedText() {
        String text = getUnformattedComponentText().replaceAll("\u00a7.", "");
        if (func_150256_b().getUnderlined()) {
            text = "_" + text + "_";
        }
        if (func_150256_b().getClickEvent() != null) {
            text += " <" + func_150256_b().getClickEvent().getValue() + ">";
        }
        StringBuilder builder = new StringBuilder(text);
        getSiblings().forEach(sibling -> builder.append(sibling.getUnformattedText()));
        return builder.toString();
    }
}
