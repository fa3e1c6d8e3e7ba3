package squire.gg.hunter;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

import app.tasks.EnergyRestoration;

@ConfigGroup("squireherbiboar")
public interface SquireHerbiboarConfig extends Config {

    @ConfigItem(keyName = "useEnergyRestoration")
    default EnergyRestoration useEnergyRestoration() {
        return EnergyRestoration.STAMINA_POTION;
    }

    @ConfigItem(keyName = "useHerbSack")
    default boolean useHerbSack() {
        return false;
    }

    @ConfigItem(keyName = "quantity")
    default int quantity() {
        return 1;
    }
}
