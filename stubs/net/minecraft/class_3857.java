// Stand-in for Minecraft's ThrownItemEntity, with the game's flight and block collision.
package net.minecraft;

public abstract class class_3857 extends class_1297 {
    public class_3857(class_1299<? extends class_3857> type, class_1937 world) {
        super(type, world);
    }

    public class_3857(class_1299<? extends class_3857> type, class_1309 owner, class_1937 world, class_1799 stack) {
        this(type, world);
        // Ignores the stack, sets no owner and uses a fixed eye height, unlike Minecraft.
        x = owner.x;
        y = owner.y + 1.62 - 0.1;
        z = owner.z;
    }

    protected abstract class_1792 method_16942();

    protected void method_7488(class_239 hitResult) {
    }

    /**
     * Ignores divergence and the shooter's own motion, unlike Minecraft.
     */
    public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
        double p = Math.toRadians(pitch), w = Math.toRadians(yaw);
        method_18800(-Math.sin(w) * Math.cos(p) * speed, -Math.sin(p + Math.toRadians(roll)) * speed, Math.cos(w) * Math.cos(p) * speed);
    }

    @Override
    public void method_5773() {
        class_243 v = velocity;
        int steps = 1 + (int) (16 * Math.abs(v.field_1352) + 16 * Math.abs(v.field_1351) + 16 * Math.abs(v.field_1350));
        for (int i = 1; i <= steps; i++) {
            class_2338 block = new class_2338((int) Math.floor(x + v.field_1352 / steps), (int) Math.floor(y + v.field_1351 / steps), (int) Math.floor(z + v.field_1350 / steps));
            if (method_37908().method_8320(block).method_26204() != class_2246.field_10124) {
                method_7488(new class_3965(block));
                break;
            }
            x += v.field_1352 / steps;
            y += v.field_1351 / steps;
            z += v.field_1350 / steps;
        }
        velocity = new class_243(velocity.field_1352 * 0.99, velocity.field_1351 * 0.99 - (noGravity ? 0 : 0.03), velocity.field_1350 * 0.99);
    }
}
