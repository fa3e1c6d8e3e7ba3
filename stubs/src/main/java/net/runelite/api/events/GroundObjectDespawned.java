// Stand-in for the game client's API: the event posted when a ground object goes.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

@Value
public class GroundObjectDespawned {
    TileObject groundObject;
}
