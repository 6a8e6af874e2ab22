// Stand-in for DataFixerUpper's MapCodec, which the mod only passes through.
package com.mojang.serialization;

public class MapCodec<A> {
}
