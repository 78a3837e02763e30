// Stand-in for Fabric Loader's ModInitializer, not the real one: only what tonicore and its launcher call.
package net.fabricmc.api;
public interface ModInitializer {
    void onInitialize();
}
