// Stand-in for the game client's API: the event posted when a game object appears.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.TileObject;

@Value
public class GameObjectSpawned {
    TileObject gameObject;
}
