/*
 * Keeps, in memory, the UUIDs of players who turned PvP off. Anyone not in the set counts as
 * having PvP on, so players start out enabled. The commands change the set and the attack handlers
 * read it.
 */
package com.example.custommod;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/**
 * Tracks player states like PvP status.
 */
public class PlayerStateTracker {
    /**
     * Membership means PvP is off; absence means on.
     */
    private static final Set<UUID> pvpDisabledPlayers = new HashSet<>();

    /**
     * Repeated calls are harmless: adding a UUID already present or removing one that is missing
     * leaves the set as it is.
     */
    public static void setPvPEnabled(ServerPlayer player, boolean enabled) {
        if (enabled) {
            pvpDisabledPlayers.remove(player.m_20148_());
        } else {
            pvpDisabledPlayers.add(player.m_20148_());
        }
    }

    public static void enablePvP(ServerPlayer player) {
        setPvPEnabled(player, true);
    }

    public static void disablePvP(ServerPlayer player) {
        setPvPEnabled(player, false);
    }

    public static boolean isPvPDisabled(ServerPlayer player) {
        return pvpDisabledPlayers.contains(player.m_20148_());
    }

    public static boolean isPvPEnabled(ServerPlayer player) {
        return !pvpDisabledPlayers.contains(player.m_20148_());
    }

    /**
     * Overload for callers that hold a Player rather than a ServerPlayer; it does the same UUID
     * lookup.
     */
    public static boolean isPvPEnabled(Player player) {
        return !pvpDisabledPlayers.contains(player.m_20148_());
    }
}
