package squire.gg.hunter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.tasks.TileObjectTracker;

import squire.gg.hunter.overlay.HerbiboarInfoBox;

import gg.squire.client.SquireClient;

import java.lang.reflect.Field;
import java.util.List;

import net.runelite.client.ui.overlay.OverlayPanel;

import org.junit.jupiter.api.Test;

class SquireHerbiboarPluginTest {

    private static void setCount(int count) throws ReflectiveOperationException {
        Field field = SquireHerbiboarPlugin.class.getDeclaredField("count");
        field.setAccessible(true);
        field.setInt(null, count);
    }

    @Test
    void startAddsTheInfoBoxAndFeedsTheTrackerStopUndoesIt() throws Exception {
        SquireClient game = new SquireClient();
        TileObjectTracker tracker = game.getInjector().getInstance(TileObjectTracker.class);
        game.run("player 3700 3850", "inventory 12625 1 Stamina potion(4)", "start", "tick",
                "object 31318 3690 3860 0 Footprints", "varbit 5742 1");
        assertInstanceOf(HerbiboarInfoBox.class, game.getOverlayManager().getOverlays().get(0));
        assertEquals(1, tracker.getTypedObjects().size());
        assertTrue(tracker.isActive());
        setCount(3);

        game.run("stop", "object 31319 3691 3860 0 Footprints");
        assertTrue(game.getOverlayManager().getOverlays().isEmpty());
        assertEquals(0, SquireHerbiboarPlugin.getCount());
        assertTrue(tracker.getTypedObjects().isEmpty());
        assertTrue(tracker.getMatchedTrails().isEmpty());
        assertFalse(tracker.isActive() || tracker.isReady());
    }

    @Test
    void settingsReachTheTasks() throws Exception {
        SquireClient game = new SquireClient();
        game.run("player 3700 3850", "energy 10", "config useEnergyRestoration NONE", "start", "tick");
        assertFalse(((SquireHerbiboarPlugin) game.getPlugin()).isActive());

        game.run("inventory 12625 1 Stamina potion(4)|Drink", "varbit 5742 1", "tick 3");
        assertTrue(game.getClient().getActs().contains("walk 3670,3889,0"));
        assertTrue(game.getClient().getActs().stream().noneMatch(act -> act.startsWith("interact")));
    }

    @Test
    void infoBoxPaintsStateBankingTaskCountAndRate() throws Exception {
        SquireClient game = new SquireClient();
        game.run("player 3730 3815", "start", "tick");
        setCount(2);
        game.run("paint target/infobox-test.png");
        OverlayPanel infoBox = (OverlayPanel) game.getOverlayManager().getOverlays().get(0);
        List<String> lines = infoBox.getPanelComponent().getLines();
        assertEquals(List.of(" STARTING", " true", " Banking", " 2"), lines.subList(3, 7));
        assertTrue(Long.parseLong(lines.get(7).trim()) > 0);
        game.run("stop");
    }

    @Test
    void chatMessageFlipsToggled() throws Exception {
        SquireClient game = new SquireClient();
        game.run("player 3700 3850", "start");
        boolean before = SquireHerbiboarPlugin.toggled;
        game.run("chat You find some herbs.");
        assertNotEquals(before, SquireHerbiboarPlugin.toggled);
    }
}
