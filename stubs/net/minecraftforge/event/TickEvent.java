// Stand-in for Forge's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.Event;

public class TickEvent extends Event {
    public enum Phase { START, END }

    public final Phase phase;

    protected TickEvent(Phase phase) {
        this.phase = phase;
    }

    /** One tick of one player. */
    public static class PlayerTickEvent extends TickEvent {
        /**
         * A Dist here, where Forge's TickEvent holds a LogicalSide, plus a type field this stub
         * lacks.
         */
        public final Dist side;
        public final Player player;

        public PlayerTickEvent(Phase phase, Dist side, Player player) {
            super(phase);
            this.side = side;
            this.player = player;
        }
    }
}
