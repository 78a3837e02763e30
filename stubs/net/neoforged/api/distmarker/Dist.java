// Stand-in for NeoForge's Dist, not the real one: only what tonicore and its launcher call.
package net.neoforged.api.distmarker;
public enum Dist { CLIENT, DEDICATED_SERVER }
