// Stand-in for Minecraft's chat Component: a text, with its colour where it has one.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Component {
    private final String text;
    private final ChatFormatting colour;

    private Component(String text, ChatFormatting colour) {
        this.text = text;
        this.colour = colour;
    }

    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    /**
     * A new copy here; Minecraft's restyles this one.
     */
    public Component m_130940_(ChatFormatting colour) {
        return new Component(text, colour);
    }

    public String getString() {
        return text;
    }

    /** As the stand-in server prints it: "(red) text", or the bare text where it has no colour. */
    @Override
    public String toString() {
        return colour == null ? text : "(" + colour.name().toLowerCase() + ") " + text;
    }
}
