// Stand-in for Minecraft's ChatFormatting: the colours the mod gives its messages.
package net.minecraft;

/**
 * Minecraft has many more formats.
 */
public enum ChatFormatting {
    RED, GREEN, YELLOW
}
