// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
    public final class_1299<?> type;
    private final class_1937 world;
    public double x, y, z;
    public class_243 velocity = class_243.field_1353;
    public float yaw, pitch;
    public boolean noGravity, removed;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() {
        return world;
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public void method_18799(class_243 velocity) {
        this.velocity = velocity;
    }

    public void method_18800(double x, double y, double z) {
        method_18799(new class_243(x, y, z));
    }

    public void method_5875(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public void method_31472() {
        removed = true;
    }

    /**
     * Empty here, unlike Minecraft, whose Entity.tick runs the entity's base tick each game tick.
     */
    public void method_5773() {
    }

    public float method_36454() {
        return yaw;
    }

    public float method_36455() {
        return pitch;
    }

    @Override
    public String toString() {
        return String.format("%s at (%.2f, %.2f, %.2f) velocity (%.3f, %.3f, %.3f)", type,
                x, y, z, velocity.field_1352, velocity.field_1351, velocity.field_1350);
    }
}
