// Stand-in for Minecraft's server: one overworld with its spawn at 0 64 0, the players online and the commands.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    public final Map<String, ServerPlayer> players = new LinkedHashMap<>();
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final ServerLevel overworld = new ServerLevel(Level.f_46428_, new BlockPos(0, 64, 0));

    public ServerLevel m_129880_(String dimension) {
        // Only the overworld exists, so any other key gives null; keys are plain strings here,
        // where Minecraft uses ResourceKeys.
        return overworld.m_46472_().equals(dimension) ? overworld : null;
    }
}
