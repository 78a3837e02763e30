// Stand-in for Fabric Loader's EnvType, not the real one: only what tonicore and its launcher call.
package net.fabricmc.api;
public enum EnvType { CLIENT, SERVER }
