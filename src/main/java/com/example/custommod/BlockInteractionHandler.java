/*
 * Guards block breaking and placing by server players using OwnershipManager's data. A break is
 * cancelled if any position in the 5x5x5 cube around the block has an owner who is not the breaker
 * and has not allowed them. If the break goes ahead, the block's ownership record is removed.
 * Single and multi-block placements get the same neighbourhood check, and when it passes each
 * placed position is recorded as owned by the placer. Events whose actor is not a ServerPlayer are
 * left untouched.
 */
package com.example.custommod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class BlockInteractionHandler {
    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Only ServerPlayer breakers are checked; for any other breaker the event passes through
        // as is.
        if (!(event.getPlayer() instanceof ServerPlayer serverPlayer)) return;

        BlockPos pos = event.getPos();

        // First check if near protected block area
        if (OwnershipManager.isNearProtectedBlock(serverPlayer, pos)) {
            event.setCanceled(true);
            serverPlayer.m_213846_(Utils.red("You can't break blocks too close to another player's protected area."));
            return;
        }

        // Then check direct ownership
        if (!OwnershipManager.canModify(serverPlayer, pos)) {
            event.setCanceled(true);
            serverPlayer.m_213846_(Utils.red("You can't break this block. It belongs to another player."));
        } else {
            // Reached only when canModify is true, so the owner or an allowed player breaking a
            // block clears its record and a later placement there can take new ownership.
            OwnershipManager.removeOwnership(pos);
        }
    }

    @SubscribeEvent
    public static void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        // Non-player placements, such as those by other entities, return here without an owner
        // being recorded.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // A multi-block placement is checked and owned as a whole in onBlockPlaceMulti
        if (event instanceof BlockEvent.EntityMultiPlaceEvent) return;

        BlockPos pos = event.getPos();

        // Check if near protected block area
        if (OwnershipManager.isNearProtectedBlock(player, pos)) {
            event.setCanceled(true);
            player.m_213846_(Utils.red("You can't place blocks too close to another player's protected area."));
            return;
        }

        // Assign ownership
        OwnershipManager.assignOwnership(player, pos);
    }

    @SubscribeEvent
    public static void onBlockPlaceMulti(BlockEvent.EntityMultiPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        // Every position is checked before any is assigned, so a cancelled multi-placement leaves
        // no partial ownership behind.
        for (BlockSnapshot snapshot : event.getReplacedBlockSnapshots()) {
            BlockPos pos = snapshot.getPos();
            if (OwnershipManager.isNearProtectedBlock(player, pos)) {
                event.setCanceled(true);
                player.m_213846_(Utils.red("You can't place blocks too close to another player's protected area."));
                return;
            }
        }

        // If all positions are ok, assign ownership
        for (BlockSnapshot snapshot : event.getReplacedBlockSnapshots()) {
            // Each assignOwnership call saves both files, so a placement of n blocks writes them n
            // times.
            OwnershipManager.assignOwnership(player, snapshot.getPos());
        }
    }
}
