// Stand-in for Forge's Dist, not the real one: only what tonicore and its launcher call.
package net.minecraftforge.api.distmarker;
public enum Dist { CLIENT, DEDICATED_SERVER }
