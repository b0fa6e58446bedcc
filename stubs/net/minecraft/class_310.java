// Stand-in for Minecraft's MinecraftClient (class_310), which is not rebuilt here: the one client, its options, player and sounds.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_315 field_1690 = new class_315();
    /** The player; null while not in a world. */
    public class_746 field_1724;
    private final class_1144 soundManager = new class_1144();

    /**
     * Built eagerly; Minecraft's is set once the client starts.
     */
    public static class_310 method_1551() { return INSTANCE; }

    public class_1144 method_1483() { return soundManager; }
}
