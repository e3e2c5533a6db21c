// Stand-in for Minecraft's ServerPlayer: a player on the server; the messages it receives are printed.
package net.minecraft.server.level;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private BlockPos respawnPosition;

    public ServerPlayer(MinecraftServer server, UUID uuid, String name) {
        super(uuid, name, server.m_129880_(Level.f_46428_));
        this.server = server;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) m_9236_();
    }

    public MinecraftServer m_20194_() {
        return server;
    }

    public BlockPos m_8961_() {
        return respawnPosition;
    }

    public void m_9158_(BlockPos pos) {
        respawnPosition = pos;
    }

    /** A chat message. */
    public void m_213846_(Component message) {
        System.out.println("[" + m_7755_().getString() + "] " + message);
    }

    /** A message above the hotbar, or in chat. */
    public void m_5661_(Component message, boolean actionBar) {
        if (actionBar) System.out.println("[" + m_7755_().getString() + " above the hotbar] " + message);
        else m_213846_(message);
    }
}
