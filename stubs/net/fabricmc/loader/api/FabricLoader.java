// Stand-in for Fabric Loader's FabricLoader: the config folder under the game folder,
// which the system property fabric.gameDir sets (default: run, under the working folder).
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * The folder isn't created here; Fabric Loader creates it when missing.
     */
    public Path getConfigDir() { return Path.of(System.getProperty("fabric.gameDir", "run"), "config"); }
}
