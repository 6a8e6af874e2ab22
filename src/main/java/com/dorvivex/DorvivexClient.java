package com.dorvivex;

import com.dorvivex.entity.SmokeGrenadeEntity;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_953;

@Environment(EnvType.CLIENT)
public class DorvivexClient implements ClientModInitializer {
    /**
     * Reads SmokeGrenadeEntity.TYPE, which is null until Dorvivex.onInitialize has assigned it.
     */
    @Override
    public void onInitializeClient() {
        // Register entity renderer for smoke grenade
        EntityRendererRegistry.register(SmokeGrenadeEntity.TYPE, class_953::new);
    }
}
