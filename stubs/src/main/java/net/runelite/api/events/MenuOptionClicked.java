// Stand-in for the game client's API: the event posted when a menu option is clicked.
package net.runelite.api.events;

import lombok.Value;

import net.runelite.api.MenuAction;

@Value
public class MenuOptionClicked {
    MenuAction menuAction;
    String menuTarget;
    int param0;
    int param1;
}
