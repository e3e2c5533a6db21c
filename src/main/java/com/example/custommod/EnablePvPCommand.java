package com.example.custommod;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Command for enabling PvP.
 */
public class EnablePvPCommand {
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.m_82127_("enablepvp")
                .executes(context -> {
                    CommandSourceStack src = context.getSource();
                    Entity executor = src.m_81373_();
                    if (!(executor instanceof ServerPlayer player)) return 0;

                    PlayerStateTracker.enablePvP(player);
                    player.m_213846_(Utils.green("PvP has been enabled."));
                    return 1;
                }));
    }
}
