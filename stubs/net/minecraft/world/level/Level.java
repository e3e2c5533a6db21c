// Stand-in for Minecraft's Level: a dimension with its world spawn.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class Level {
    /** The overworld's key. */
    public static final String f_46428_ = "minecraft:overworld";

    private final String dimension;
    private final BlockPos spawn;

    public Level(String dimension, BlockPos spawn) {
        this.dimension = dimension;
        this.spawn = spawn;
    }

    public String m_46472_() {
        return dimension;
    }

    public BlockPos m_220360_() {
        return spawn;
    }
}
