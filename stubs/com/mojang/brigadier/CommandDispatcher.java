// Stand-in for Brigadier's CommandDispatcher, not the real one: only what tonicore and its launcher call.
package com.mojang.brigadier;
public class CommandDispatcher<S> {
}
