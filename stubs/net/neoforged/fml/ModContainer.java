// Stand-in of NeoForge 21.1's ModContainer for running Deep Catch.
package net.neoforged.fml;

import java.util.*;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.*;

public class ModContainer {
    private final String modId;
    private final IEventBus eventBus;
    final List<ModConfig> configs = new ArrayList<>();

    ModContainer(String modId, IEventBus eventBus) { this.modId = modId; this.eventBus = eventBus; }

    public String getModId() { return modId; }
    public IEventBus getEventBus() { return eventBus; }
    /**
     * Only stores the config here; ModLoader.reloadConfigs loads it later.
     */
    public void registerConfig(ModConfig.Type type, IConfigSpec spec) { configs.add(new ModConfig(type, spec, modId + "-" + type.extension() + ".toml")); }
}
