// Stand-in for Minecraft's InGameHud (class_329): its own render draws nothing here; HUDMixin injects at its end.
package net.minecraft;

public class class_329 {
    private final class_327 font = new class_327();
    private final class_340 debugHud = new class_340();

    public void method_1753(class_332 context, class_9779 tickCounter) {}

    public class_327 method_1756() { return font; }

    public class_340 method_53531() { return debugHud; }
}
