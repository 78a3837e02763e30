// Stand-in for Fabric API's CommandRegistrationCallback, not the real one: only what tonicore and its launcher call.
package net.fabricmc.fabric.api.command.v2;
import com.mojang.brigadier.CommandDispatcher;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.commands.CommandSourceStack;

public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(handlers ->
            (dispatcher, context, environment) -> handlers.forEach(h -> h.register(dispatcher, context, environment)));

    void register(CommandDispatcher<CommandSourceStack> dispatcher, Object context, Object environment);
}
