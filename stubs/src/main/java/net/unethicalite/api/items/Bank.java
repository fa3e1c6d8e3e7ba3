// Stand-in for the game client's API: the bank, a stack an item; withdrawing and depositing move items to and from the inventory.
package net.unethicalite.api.items;

import static net.unethicalite.api.items.Inventory.getAll;
import static net.unethicalite.api.items.Inventory.getFreeSlots;
import static net.unethicalite.api.items.Inventory.withId;

import java.util.List;
import java.util.function.Predicate;

import net.runelite.api.Client;
import net.runelite.api.Item;

public class Bank {
    public enum WithdrawMode {
        ITEM
    }

    /** The inventory, as seen while the bank is open. */
    public static class Inventory {
        public static Item getFirst(Predicate<Item> filter) {
            return net.unethicalite.api.items.Inventory.getFirst(filter);
        }
    }

    public static boolean isOpen() {
        return Client.current().isBankOpen();
    }

    public static boolean open() {
        Client.current().setBankOpen(true);
        Client.current().act("bank open");
        return true;
    }

    public static void close() {
        Client.current().setBankOpen(false);
        Client.current().act("bank close");
    }

    public static boolean contains(int id) {
        return getCount(true, id) > 0;
    }

    public static int getCount(boolean stacks, int id) {
        Item stack = stack(withId(id));
        return stack == null ? 0 : stack.getQuantity();
    }

    public static void withdraw(int id, int quantity, WithdrawMode mode) {
        withdraw(withId(id), quantity, mode);
    }

    /**
     * Items move between bank and inventory at once here, whereas in the game the inventory
     * changes only after the server answers, a tick or more later.
     */
    public static void withdraw(Predicate<Item> filter, int quantity, WithdrawMode mode) {
        Item stack = stack(filter);
        if (stack == null) {
            return;
        }
        int moved = Math.min(Math.min(quantity, stack.getQuantity()), getFreeSlots());
        stack.setQuantity(stack.getQuantity() - moved);
        for (int i = 0; i < moved; i++) {
            Client.current().getInventory().add(new Item(stack.getId(), stack.getName(), stack.getActions(), 1));
        }
        Client.current().getBank().removeIf(item -> item.getQuantity() == 0);
        Client.current().act("withdraw " + moved + " x " + stack.getName());
    }

    public static void depositAll(int id) {
        List<Item> moved = getAll(withId(id));
        if (moved.isEmpty()) {
            return;
        }
        Client.current().getInventory().removeAll(moved);
        Item stack = stack(withId(id));
        if (stack == null) {
            Item first = moved.get(0);
            Client.current().getBank().add(stack = new Item(id, first.getName(), first.getActions(), 0));
        }
        stack.setQuantity(stack.getQuantity() + moved.size());
        Client.current().act("deposit " + moved.size() + " x " + stack.getName());
    }

    private static Item stack(Predicate<Item> filter) {
        return Client.current().getBank().stream().filter(filter).findFirst().orElse(null);
    }
}
