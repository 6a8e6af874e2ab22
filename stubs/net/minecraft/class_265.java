// Stand-in for Minecraft's VoxelShape: a list of boxes, in blocks.
package net.minecraft;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public record class_265(List<double[]> boxes) {
    @Override
    public String toString() {
        return boxes.stream().map(Arrays::toString).collect(Collectors.joining(" "));
    }
}
