/*
 * Registers the command "disablepvp", which takes no arguments, adds the issuing player to
 * PlayerStateTracker's PvP-disabled set and confirms in red.
 */
package com.example.custommod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

/**
 * Command for disabling PvP.
 */
public class DisablePvPCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("disablepvp")
                .executes(context -> {
                    // If m_81373_ gives no ServerPlayer, the result is 0 and nothing changes; a
                    // player gets 1.
                    if (!(context.getSource().m_81373_() instanceof ServerPlayer player)) return 0;

                    PlayerStateTracker.disablePvP(player);
                    player.m_213846_(Utils.red("PvP has been disabled."));
                    return 1;
                }));
    }
}
