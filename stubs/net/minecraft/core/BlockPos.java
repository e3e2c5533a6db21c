// Stand-in for Minecraft's BlockPos: a block's whole-number position.
package net.minecraft.core;

/**
 * No equals or hashCode, unlike Minecraft's; equal coordinates aren't equal.
 */
public class BlockPos {
    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int m_123341_() {
        return x;
    }

    public int m_123342_() {
        return y;
    }

    public int m_123343_() {
        return z;
    }

    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    /** The squared distance to another position. */
    public double m_123331_(BlockPos other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Whether another position is closer than the radius. */
    public boolean m_123314_(BlockPos other, double radius) {
        return m_123331_(other) < radius * radius;
    }
}
