// Stand-in for the game client's API: the skills.
package net.runelite.api;

public enum Skill {
    AGILITY
}
