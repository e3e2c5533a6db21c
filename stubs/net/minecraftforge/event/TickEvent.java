// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    /** One tick of one player. */
    public static class PlayerTickEvent extends TickEvent {
        public final Dist side;
        public final Player player;

        public PlayerTickEvent(Dist side, Player player) {
            this.side = side;
            this.player = player;
        }
    }
}
