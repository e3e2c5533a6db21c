/*
 * Registers the command "enablepvp", which takes no arguments, removes the issuing player from
 * PlayerStateTracker's PvP-disabled set and confirms in green.
 */
package com.example.custommod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;

/**
 * Command for enabling PvP.
 */
public class EnablePvPCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("enablepvp")
                .executes(context -> {
                    // If m_81373_ gives no ServerPlayer, the result is 0 and nothing changes; a
                    // player gets 1.
                    if (!(context.getSource().m_81373_() instanceof ServerPlayer player)) return 0;

                    PlayerStateTracker.enablePvP(player);
                    player.m_213846_(Utils.green("PvP has been enabled."));
                    return 1;
                }));
    }
}
