// Stand-in for Minecraft's ItemPlacementContext.
package net.minecraft;

public record class_1750(class_1937 world, class_1657 player, class_2338 pos) {
    public class_2350 method_8042() {
        class_2350[] byYaw = {class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034};
        return byYaw[Math.floorMod(Math.round(player.method_36454() / 90.0F), 4)];
    }
}
