/*
 * At the end of each server-side tick for a player, looks up the block position the player
 * occupies. If that position has an owner who neither is the player nor has allowed them, it
 * passes a "protected area" text to m_5661_ with true. Only that single position is checked, not
 * neighbouring blocks.
 */
package com.example.custommod;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The annotation limits this automatic subscription to the dedicated-server distribution.
 */
@Mod.EventBusSubscriber(Dist.DEDICATED_SERVER)
public class PlayerMovementListener {

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Skipping the START phase and client ticks makes the check run once per server tick.
        if (event.phase != TickEvent.Phase.END || event.side.isClient()) return;

        if (!(event.player instanceof ServerPlayer player)) return;

        BlockPos pos = player.m_20183_();

        if (OwnershipManager.isProtected(pos) && !OwnershipManager.canInteract(player, pos)) {
            // Player is inside a protected area they don't own/trust
            player.m_5661_(Component.m_237113_("You are in a protected area."), true);
        }
    }
}
