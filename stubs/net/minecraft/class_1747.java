// Stand-in for Minecraft's BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    /**
     * Always places and succeeds; Minecraft's BlockItem checks placement first and can fail.
     */
    public class_1269 place(class_1750 context) {
        context.world().method_8501(context.pos(), block.method_9605(context));
        return class_1269.field_5812;
    }
}
