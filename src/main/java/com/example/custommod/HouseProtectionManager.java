package com.example.custommod;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * Manager for house protection and PvP settings
 */
public class HouseProtectionManager {
    private static final int PVP_PROTECTION_RADIUS = Config.PVP_PROTECTION_RADIUS;
    /**
     * Stores opt-out, not opt-in: true means PvP is disabled. Players with no entry count as
     * enabled.
     */
    private static final HashMap<UUID, Boolean> pvpOptOutMap = new HashMap<>();

    /**
     * Sets a player's PvP status
     * @param player The player to set PvP status for
     * @param enabled Whether PvP should be enabled
     */
    public static void setPvPEnabled(ServerPlayer player, boolean enabled) {
        // Inverted on write to match the opt-out meaning of the map.
        pvpOptOutMap.put(player.m_20148_(), !enabled);
    }

    /**
     * Checks if a player has PvP disabled
     * @param player The player to check
     * @return true if PvP is disabled, false otherwise
     */
    public static boolean isPvPDisabled(ServerPlayer player) {
        return pvpOptOutMap.getOrDefault(player.m_20148_(), false);
    }

    /**
     * Checks if the attacker is within the protection radius of a player who has a respawn point
     * @param checkingPlayer The player whose area to check
     * @param attacker The player attempting to attack
     * @return true if the attacker is in the same dimension and within the protection radius
     */
    public static boolean isInProtectedHomeArea(ServerPlayer checkingPlayer, ServerPlayer attacker) {
        // A null player or a missing home position means no protection.
        if (checkingPlayer == null || attacker == null) return false;

        BlockPos homePos = checkingPlayer.m_8961_();
        if (homePos == null) return false;

        Level world = checkingPlayer.m_9236_();
        // Positions in different dimensions are never compared, so a dimension mismatch means
        // unprotected.
        if (!world.m_46472_().equals(attacker.m_9236_().m_46472_())) return false;

        // Straight distance, not squared. With radius 10, an attacker 10.0 away is inside and one
        // 10.1 away is not.
        double distance = checkingPlayer.m_20182_().m_82554_(attacker.m_20182_());
        return distance <= PVP_PROTECTION_RADIUS;
    }

    /**
     * Clear all stored data (for mod reloading/unloading)
     */
    public static void clear() {
        pvpOptOutMap.clear();
    }
}
