// Stand-in for Minecraft's ClientPlayerEntity (class_746): records sprinting, sneaking and the chat it is shown.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 {
    public boolean sprinting;
    public boolean sneaking;
    public final List<String> chat = new ArrayList<>();

    public void method_5728(boolean sprinting) { this.sprinting = sprinting; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    /**
     * Overlay (action bar) messages land in chat too here.
     */
    public void method_7353(class_2561 message, boolean overlay) { chat.add(message.getString()); }
}
