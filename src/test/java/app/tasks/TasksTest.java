package app.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.squire.client.SquireClient;

import java.util.List;

import org.junit.jupiter.api.Test;

import squire.gg.hunter.SquireHerbiboarPlugin;

class TasksTest {

    private static boolean banking(SquireClient game) {
        return ((SquireHerbiboarPlugin) game.getPlugin()).isActive();
    }

    private static long interactions(SquireClient game) {
        return game.getClient().getActs().stream().filter(act -> act.startsWith("interact")).count();
    }

    @Test
    void checkSuppliesTurnsBankingOnOnlyAtStarting() throws Exception {
        SquireClient noSupplies = new SquireClient();
        noSupplies.run("player 3700 3850", "start", "tick");
        assertTrue(banking(noSupplies));

        SquireClient fiveFree = new SquireClient();
        fiveFree.run("player 3700 3850", "inventory 12625 1 Stamina potion(4)", "inventory 199 22 Grimy guam leaf",
                "start", "tick");
        assertTrue(banking(fiveFree));

        SquireClient pathing = new SquireClient();
        pathing.run("player 3700 3850", "start", "varbit 5742 1", "tick");
        assertFalse(banking(pathing));
        assertEquals(HerbiboarState.PATHING, pathing.getInjector().getInstance(HerbiboarTrapTracker.class).getState());
    }

    @Test
    void drinkStaminaDrinksOnlyWhileWalkingTiredUnboostedAndHolding() throws Exception {
        SquireClient game = new SquireClient();
        game.run("player 3700 3850", "inventory 12625 1 Stamina potion(4)|Drink", "energy 49", "start",
                "varbit 5742 1", "tick", "stamina on", "tick", "stamina off", "energy 50", "tick");
        assertEquals(0, interactions(game));
        game.run("energy 49", "tick");
        assertEquals(1, interactions(game));
    }

    @Test
    void bankingWalksOpensWithdrawsAndCloses() throws Exception {
        SquireClient game = new SquireClient();
        game.run("player 3746 3810", "bank 12625 3 Stamina potion(4)|Drink", "start", "tick 9");
        List<String> acts = game.getClient().getActs();
        assertEquals(List.of("walk 3740,3804,0", "bank open", "withdraw 1 x Stamina potion(4)", "bank close"),
                acts.stream().filter(act -> act.matches("walk.*|bank.*|withdraw.*")).toList());
        assertFalse(banking(game));
        assertEquals(1, game.getClient().getInventory().size());
    }

    @Test
    void bankingStopsThePluginWhenTheBankLacksTheItems() throws Exception {
        SquireClient game = new SquireClient();
        game.run("player 3740 3804", "start", "tick 3");
        assertNull(game.getPlugin());
        assertTrue(game.getClient().getActs().contains("stop"));
    }

    @Test
    void depositMatchingTellsWhetherItDepositedAny() throws Exception {
        SquireClient game = new SquireClient();
        game.run("inventory 199 2 Grimy guam leaf");
        assertTrue(BankingTask.depositMatching(item -> true));
        assertEquals(2, game.getClient().getBank().get(0).getQuantity());
        assertFalse(BankingTask.depositMatching(item -> true));
    }

    @Test
    void findHerbiboarFollowsTheHunt() throws Exception {
        SquireClient starting = new SquireClient();
        starting.run("player 3700 3850", "inventory 12625 1 Stamina potion(4)", "start", "tick");
        assertTrue(starting.getClient().getActs().stream().noneMatch(act -> act.matches("walk.*|error.*")));
        starting.run("object 30519 3710 3850 0 Hole|", "tick");
        assertTrue(starting.getClient().getActs().contains("walk 3710,3850,0"));
        starting.run("tick 10");
        assertTrue(starting.getClient().getActs().contains("interact  -> Hole"));

        SquireClient pathing = new SquireClient();
        pathing.run("player 3700 3850", "inventory 12625 1 Stamina potion(4)", "start", "tick",
                "varbit 5742 1", "varbit 5743 2", "tick");
        assertTrue(pathing.getClient().getActs().contains("walk 3667,3862,0"));

        SquireClient finishing = new SquireClient();
        finishing.run("player 3700 3850", "inventory 12625 1 Stamina potion(4)", "start", "varbit 5766 3", "tick");
        assertTrue(finishing.getClient().getActs().contains("walk 3703,3826,0"));
    }
}
