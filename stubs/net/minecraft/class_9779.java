// Stand-in for Minecraft's RenderTickCounter (class_9779): the frame's length in ticks, set by the host.
package net.minecraft;

public class class_9779 {
    private final float ticks;

    public class_9779(float ticks) { this.ticks = ticks; }

    public float method_60636() { return ticks; }
}
