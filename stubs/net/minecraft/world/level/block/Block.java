// Stand-in for Minecraft's Block, not the real one: only what tonicore and its launcher call.
package net.minecraft.world.level.block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Block extends BlockBehaviour {
    public final Properties properties;

    public Block(Properties properties) {
        this.properties = properties;
    }
}
