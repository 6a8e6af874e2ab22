// Stand-in for Minecraft's ServerWorld: counts the particles spawned.
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_3218 extends class_1937 {
    public final Map<String, Integer> particles = new TreeMap<>();

    public class_3218() {
        super(false);
    }

    public int method_65096(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle, count, Integer::sum);
        // Returns count, while Minecraft returns the number of players reached.
        return count;
    }
}
