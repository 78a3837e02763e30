// Stand-in for Fabric Loader's ClientModInitializer, not the real one: only what tonicore and its launcher call.
package net.fabricmc.api;
public interface ClientModInitializer {
    void onInitializeClient();
}
