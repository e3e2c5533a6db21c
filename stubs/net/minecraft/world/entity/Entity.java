// Stand-in for Minecraft's Entity: something with an id, a name and a place in a level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Can be created directly here; Minecraft's Entity is abstract.
 */
public class Entity {
    private final UUID uuid;
    private final Component name;
    private final Level level;
    private Vec3 position = new Vec3(0, 0, 0);

    public Entity(UUID uuid, String name, Level level) {
        this.uuid = uuid;
        this.name = Component.m_237113_(name);
        this.level = level;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_7755_() {
        return name;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(position.x), (int) Math.floor(position.y), (int) Math.floor(position.z));
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Level m_9236_() {
        return level;
    }
}
