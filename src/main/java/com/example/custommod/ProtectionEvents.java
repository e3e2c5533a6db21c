/*
 * A second set of block and combat checks. Placements record the placer as owner, and breaks and
 * right-clicks are cancelled for players that canModify rejects. Attacks between server players
 * are cancelled unless both have PvP enabled in PlayerStateTracker and neither stands within
 * PVP_PROTECTED_RADIUS of their level's spawn. Refusal texts go to the acting player through
 * m_5661_ with true.
 */
package com.example.custommod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ProtectionEvents {
    private static final int PVP_PROTECTED_RADIUS = Config.PVP_PROTECTION_RADIUS;

    @SubscribeEvent
    public static void onBlockPlaced(BlockEvent.EntityPlaceEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Assigns ownership with no neighbourhood check, and each call saves both files.
        OwnershipManager.assignOwnership(player, event.getPos());
    }

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        BlockPos pos = event.getPos();
        // Unlike BlockInteractionHandler, this does not clear ownership when a break is allowed.
        if (!OwnershipManager.canModify(player, pos)) {
            event.setCanceled(true);
            player.m_5661_(Utils.red("You don't have permission to break this block."), true);
        }
    }

    @SubscribeEvent
    public static void onBlockUse(PlayerInteractEvent.RightClickBlock event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        BlockPos pos = event.getPos();
        // Right-clicking someone else's block is refused unless they allowed the player; unowned
        // blocks can always be used.
        if (!OwnershipManager.canModify(player, pos)) {
            event.setCanceled(true);
            player.m_5661_(Utils.red("You don't have permission to use this block."), true);
        }
    }

    @SubscribeEvent
    public static void onEntityDamage(LivingAttackEvent event) {
        if (!(event.getSource().m_7639_() instanceof ServerPlayer attacker)) return;
        if (!(event.getEntity() instanceof ServerPlayer target)) return;

        // One or both players have not enabled PvP
        if (!PlayerStateTracker.isPvPEnabled(attacker) || !PlayerStateTracker.isPvPEnabled(target)) {
            event.setCanceled(true);
            attacker.m_5661_(Utils.red("PvP is disabled for one or both players."), true);
            return;
        }

        // Either player is too close to spawn
        if (isInSpawnZone(attacker) || isInSpawnZone(target)) {
            event.setCanceled(true);
            attacker.m_5661_(Utils.red("PvP is disabled near spawn!"), true);
        }
    }

    private static boolean isInSpawnZone(ServerPlayer player) {
        BlockPos spawn = player.m_9236_().m_220360_();
        // Uses the spawn of the player's own level, unlike
        // OwnershipManager.isInsidePvPProtectedArea, which always measures in one fixed level.
        return player.m_20183_().m_123314_(spawn, PVP_PROTECTED_RADIUS);
    }
}
