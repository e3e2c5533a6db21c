/*
 * Keeps block ownership and per-player allow lists in memory and mirrors both to two JSON files in
 * the working directory. Positions are stored as "x,y,z" string keys that map to the owner's UUID,
 * and each owner UUID maps to the set of UUIDs it has allowed. Permission checks combine the two
 * maps: a player may act on an unowned block, on their own block, or on a block whose owner has
 * allowed them. Ownership and allow-list changes rewrite both files, and loadOwnershipData
 * restores them at setup.
 */
package com.example.custommod;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class OwnershipManager {
    /**
     * Keys hold coordinates only; no level or dimension is part of the key.
     */
    private static final Map<String, UUID> ownershipMap = new ConcurrentHashMap<>();
    /**
     * Direction matters: B listed under A lets B act on A's blocks, not the reverse.
     */
    private static final Map<UUID, Set<UUID>> allowList = new ConcurrentHashMap<>();
    /**
     * Held in memory only; neither save writes it.
     */
    private static final Set<UUID> pvpOptIn = new HashSet<>();
    private static final Gson gson = new Gson();
    private static final File saveFile = new File(Config.OWNERSHIP_FILE);
    private static final File allowFile = new File("allowlist.json");

    /**
     * Replaces any earlier owner at that position, then saves both files.
     */
    public static void assignOwnership(ServerPlayer player, BlockPos pos) {
        ownershipMap.put(serializePos(pos), player.m_20148_());
        saveOwnershipData();
    }

    public static void removeOwnership(BlockPos pos) {
        ownershipMap.remove(serializePos(pos));
        saveOwnershipData();
    }

    /**
     * Unowned positions give false, because equals against a null owner is false.
     */
    public static boolean isOwner(ServerPlayer player, BlockPos pos) {
        return player.m_20148_().equals(ownershipMap.get(serializePos(pos)));
    }

    /**
     * Example: for a block owned by A, player B passes only if A's set holds B. Anyone passes for
     * an unowned block.
     */
    public static boolean canModify(ServerPlayer player, BlockPos pos) {
        UUID owner = ownershipMap.get(serializePos(pos));
        if (owner == null) return true;
        return owner.equals(player.m_20148_()) || isAllowed(owner, player);
    }

    public static boolean isProtected(BlockPos pos) {
        return ownershipMap.containsKey(serializePos(pos));
    }

    /**
     * Uses the same rule as canModify, so using a block and modifying it share one permission.
     */
    public static boolean canInteract(ServerPlayer player, BlockPos pos) {
        return canModify(player, pos);
    }

    public static void allow(ServerPlayer granter, ServerPlayer grantee) {
        // computeIfAbsent creates the granter's set on first use; adding a UUID that is already
        // present changes nothing.
        allowList.computeIfAbsent(granter.m_20148_(), k -> ConcurrentHashMap.newKeySet()).add(grantee.m_20148_());
        saveOwnershipData();
    }

    public static void deny(ServerPlayer granter, ServerPlayer grantee) {
        // getOrDefault returns a fresh empty set when no list exists, so the remove then affects
        // nothing and no entry is created.
        allowList.getOrDefault(granter.m_20148_(), new HashSet<>()).remove(grantee.m_20148_());
        allowList.getOrDefault(grantee.m_20148_(), new HashSet<>()).remove(granter.m_20148_());
        saveOwnershipData();
    }

    /**
     * The owner always passes for their own blocks, so callers need no separate owner check.
     */
    public static boolean isAllowed(UUID owner, ServerPlayer requester) {
        return owner.equals(requester.m_20148_()) ||
                allowList.getOrDefault(owner, Collections.emptySet()).contains(requester.m_20148_());
    }

    public static void togglePvP(ServerPlayer player, boolean enable) {
        if (enable) {
            pvpOptIn.add(player.m_20148_());
        } else {
            pvpOptIn.remove(player.m_20148_());
        }
    }

    public static boolean isPvPEnabled(ServerPlayer player) {
        return pvpOptIn.contains(player.m_20148_());
    }

    /**
     * Measures from the spawn of the level fetched with Level.f_46428_, whichever level the target
     * is in. The result is true when the squared distance is at most the radius squared (100 for
     * radius 10).
     */
    public static boolean isInsidePvPProtectedArea(ServerPlayer target) {
        ServerLevel world = target.m_20194_().m_129880_(Level.f_46428_);
        BlockPos spawnPos = world.m_220360_();
        double distanceSq = spawnPos.m_123331_(target.m_20183_());
        return distanceSq <= Config.PVP_PROTECTION_RADIUS * Config.PVP_PROTECTION_RADIUS;
    }

    public static boolean isNearProtectedBlock(ServerPlayer player, BlockPos pos) {
        // A radius of 2 scans a 5x5x5 cube of 125 positions, pos included, so one foreign owned
        // block anywhere in it is enough to block the action.
        int radius = 2;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    BlockPos check = pos.m_7918_(x, y, z);
                    UUID owner = ownershipMap.get(serializePos(check));
                    // Returns on the first match; blocks owned by the player, or by someone who
                    // allowed them, never count.
                    if (owner != null && !owner.equals(player.m_20148_()) && !isAllowed(owner, player)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static String serializePos(BlockPos pos) {
        // Example: (10, -5, 3) becomes "10,-5,3"; deserializePos reverses this by splitting on
        // commas.
        return pos.m_123341_() + "," + pos.m_123342_() + "," + pos.m_123343_();
    }

    /**
     * Expects exactly the "x,y,z" form made by serializePos; any other string throws from parseInt
     * or from array indexing.
     */
    private static BlockPos deserializePos(String key) {
        String[] parts = key.split(",");
        return new BlockPos(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
    }

    public static void saveOwnershipData() {
        // Each save rewrites both files in full from the in-memory maps; an IOException is printed
        // and the maps are left as they were.
        try (FileWriter allowWriter = new FileWriter(allowFile); FileWriter writer = new FileWriter(saveFile)) {
            gson.toJson(ownershipMap, writer);
            gson.toJson(allowList, allowWriter);
            System.out.println("[OwnershipManager] Ownership data saved.");
        } catch (IOException e) {
            System.err.println("[OwnershipManager] Failed to save ownership: " + e.getMessage());
        }
    }

    public static void loadOwnershipData() {
        // With no ownership file, this return also skips reading the allow file.
        if (!saveFile.exists()) return;
        try (FileReader reader = new FileReader(saveFile)) {
            Type type = new TypeToken<Map<String, UUID>>() {}.getType();
            Map<String, UUID> loaded = gson.fromJson(reader, type);
            // Gson gives null for an empty file, in which case the current map is kept.
            if (loaded != null) {
                // clear followed by putAll replaces the map, dropping any positions assigned
                // before loading.
                ownershipMap.clear();
                ownershipMap.putAll(loaded);
                System.out.println("[OwnershipManager] Ownership data loaded.");
            }
        } catch (IOException e) {
            System.err.println("[OwnershipManager] Failed to load ownership: " + e.getMessage());
        }
        if (!allowFile.exists()) return;
        try (FileReader reader = new FileReader(allowFile)) {
            Map<UUID, Set<UUID>> loaded = gson.fromJson(reader, new TypeToken<Map<UUID, Set<UUID>>>() {}.getType());
            // Allow lists are merged rather than replaced: owners already in memory stay, and
            // loaded owners overwrite matching keys.
            if (loaded != null) allowList.putAll(loaded);
        } catch (IOException e) {
            System.err.println("[OwnershipManager] Failed to load allow lists: " + e.getMessage());
        }
    }
}
