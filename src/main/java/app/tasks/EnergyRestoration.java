package app.tasks;

import lombok.Getter;

// The items that restore run energy, doses 4 to 1
@Getter
public enum EnergyRestoration {
    NONE,
    STAMINA_POTION(12625, 12627, 12629, 12631),
    SUPER_ENERGY_POTION(3016, 3018, 3020, 3022),
    ENERGY_POTION(3008, 3010, 3012, 3014);

    private final int[] itemIds;

    EnergyRestoration(int... itemIds) {
        this.itemIds = itemIds;
    }
}
