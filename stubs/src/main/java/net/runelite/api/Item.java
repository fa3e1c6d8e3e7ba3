// Stand-in for the game client's API: an item, one in an inventory slot or a stack in the bank.
package net.runelite.api;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class Item extends Interactable {
    private final int id;
    @Setter
    private int quantity;

    public Item(int id, String name, List<String> actions, int quantity) {
        super(name, actions);
        this.id = id;
        this.quantity = quantity;
    }
}
