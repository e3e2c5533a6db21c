/*
 * Cancels attacks between two server players under three rules, checked in order. An attack is
 * cancelled if the attacker has PvP disabled, if the victim has PvP disabled, or if the victim
 * stands within PVP_PROTECTION_RADIUS of the position from m_8961_, or of the level spawn when
 * that is null. Each rule that cancels sends the attacker its own red message and skips the
 * remaining checks. Attacks where either side is not a ServerPlayer are left alone.
 */
package com.example.custommod;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ModEventSubscriber {

    /**
     * Stored as a double, so the squared radius below is computed in floating point: 10 gives
     * 100.0.
     */
    private static final double PVP_PROTECTION_RADIUS = Config.PVP_PROTECTION_RADIUS;

    @SubscribeEvent
    public static void onLivingAttack(LivingAttackEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer victim)) return;
        if (!(event.getSource().m_7639_() instanceof ServerPlayer attacker)) return;

        // Check if attacker has PvP disabled
        if (PlayerStateTracker.isPvPDisabled(attacker)) {
            attacker.m_213846_(Utils.red("You have PvP disabled."));
            event.setCanceled(true);
            return;
        }

        // Check if target has PvP disabled
        if (PlayerStateTracker.isPvPDisabled(victim)) {
            attacker.m_213846_(Utils.red("That player has PvP disabled."));
            event.setCanceled(true);
            return;
        }

        // Check for protected home area
        BlockPos homePos = victim.m_8961_();

        if (homePos == null) {
            // Default to the world spawn if no respawn point is set
            homePos = victim.m_284548_().m_220360_();
        }

        // Compared against the radius squared. With radius 10, a victim 6 blocks east and 8 north
        // of home gives 36+64=100 and is still protected.
        double distanceSq = homePos.m_123331_(victim.m_20183_());
        if (distanceSq <= (PVP_PROTECTION_RADIUS * PVP_PROTECTION_RADIUS)) {
            attacker.m_213846_(Utils.red("You can't damage players near their home."));
            event.setCanceled(true);
        }
    }
}
