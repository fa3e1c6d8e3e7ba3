// Stand-in for the game client's API: the kinds of menu option.
package net.runelite.api;

public enum MenuAction {
    GAME_OBJECT_FIRST_OPTION
}
