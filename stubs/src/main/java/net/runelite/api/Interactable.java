// Stand-in for the game client's API: a named thing with menu actions that the player can use.
package net.runelite.api;

import java.util.Arrays;
import java.util.List;

import lombok.Getter;

public abstract class Interactable {
    @Getter
    private final String name;
    @Getter
    private final List<String> actions;

    protected Interactable(String name, List<String> actions) {
        this.name = name;
        this.actions = actions;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(actions::contains);
    }

    public void interact(String action) {
        Client.current().act("interact " + action + " -> " + name);
    }
}
