/*
 * Builds literal text Components styled in a single chat colour, so handlers can create coloured
 * feedback in one call.
 */
package com.example.custommod;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

/**
 * Utility methods for formatting chat messages and notifications.
 */
public class Utils {
    public static Component red(String message) {
        // Red is used for refusals across the handlers and for the disablepvp confirmation.
        return Component.m_237113_(message).m_130940_(ChatFormatting.RED);
    }

    public static Component green(String message) {
        // Green is used for the enablepvp confirmation.
        return Component.m_237113_(message).m_130940_(ChatFormatting.GREEN);
    }

    public static Component yellow(String message) {
        return Component.m_237113_(message).m_130940_(ChatFormatting.YELLOW);
    }
}
