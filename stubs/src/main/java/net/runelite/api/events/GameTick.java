// Stand-in for the game client's API: the event posted when a game tick passes.
package net.runelite.api.events;

public class GameTick {
}
