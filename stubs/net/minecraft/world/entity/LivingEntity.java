// Stand-in for Minecraft's LivingEntity: an entity that can be attacked.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    public LivingEntity(UUID uuid, String name, Level level) {
        super(uuid, name, level);
    }
}
