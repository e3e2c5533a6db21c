// Stand-in for Minecraft's Player.
package net.minecraft.world.entity.player;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

/**
 * Not abstract here, unlike Minecraft's Player.
 */
public class Player extends LivingEntity {
    public Player(UUID uuid, String name, Level level) {
        super(uuid, name, level);
    }
}
