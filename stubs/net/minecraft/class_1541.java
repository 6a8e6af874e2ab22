// Stand-in for Minecraft's TntEntity: holds its velocity and fuse.
package net.minecraft;

public class class_1541 extends class_1297 {
    public int fuse = 80;

    /**
     * Starts motionless, unlike Minecraft, which gives new TNT a small random hop.
     */
    public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
        super(new class_1299<>(null, class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", "tnt"))), world);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_6967(int fuse) {
        this.fuse = fuse;
    }

    @Override
    public String toString() {
        return super.toString() + " fuse " + fuse;
    }
}
