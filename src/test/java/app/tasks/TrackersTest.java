package app.tasks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.squire.client.SquireClient;

import java.util.List;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;

import org.junit.jupiter.api.Test;

class TrackersTest {

    @Test
    void trackerSortsObjectsIntoTheirMaps() throws Exception {
        SquireClient game = new SquireClient();
        TileObjectTracker tracker = game.getInjector().getInstance(TileObjectTracker.class);
        game.run("player 3700 3850", "start", "object 30519 3686 3870 0 Hole", "object 31318 3690 3860 0 Footprints",
                "object 1 3670 3889 0 Mushroom", "object 2 3693 3798 0 Tunnel", "object 3 3600 3600 0 Tree");
        assertEquals(Set.of(new WorldPoint(3686, 3870, 0)), tracker.getTrackedObjects().keySet());
        assertEquals(Set.of(new WorldPoint(3690, 3860, 0)), tracker.getTypedObjects().keySet());
        assertEquals(Set.of(new WorldPoint(3670, 3889, 0)), tracker.getLocatedObjects().keySet());
        assertEquals(Set.of(new WorldPoint(3693, 3798, 0)), tracker.getPointObjects().keySet());

        game.run("despawn 3690 3860 0");
        assertTrue(tracker.getTypedObjects().isEmpty());
    }

    @Test
    void trackerFollowsTheHuntAndTheGameState() throws Exception {
        SquireClient game = new SquireClient();
        TileObjectTracker tracker = game.getInjector().getInstance(TileObjectTracker.class);
        game.run("player 3700 3850", "start", "tick", "click 3686 3870", "varbit 5741 2");
        assertEquals(List.of(HerbiboarTrail.B_SEAWEED), tracker.getMatchedTrails());
        assertEquals(ObjectGroup.SHORTCUT_GROUP, tracker.getActiveGroup());
        assertTrue(tracker.isActive());
        assertEquals(ActionHandler.MIDDLE, tracker.getHandler());
        assertEquals(Set.of(31315, 31316), tracker.getFootprintIds());

        game.run("varbit 5741 0");
        assertTrue(tracker.getMatchedTrails().isEmpty());
        assertNull(tracker.getActiveGroup());
        assertFalse(tracker.isActive());

        game.run("varbit 5741 2", "gamestate HOPPING");
        assertTrue(tracker.getMatchedTrails().isEmpty());

        game.run("object 31318 3690 3860 0 Footprints", "player 3000 3000", "gamestate LOADING");
        assertTrue(tracker.getTypedObjects().isEmpty());
        assertFalse(tracker.isReady());
    }

    @Test
    void trapTrackerStateFollowsTheTrailAndTheTunnel() throws Exception {
        SquireClient game = new SquireClient();
        HerbiboarTrapTracker trap = game.getInjector().getInstance(HerbiboarTrapTracker.class);
        game.run("player 3697 3860", "start", "tick");
        assertEquals(HerbiboarState.STARTING, trap.getState());

        // Trail 5737 leads from a start location to C_MUSHROOM (3697,3875): its first point is missing
        game.run("varbit 5742 1", "varbit 5737 2");
        assertEquals(HerbiboarState.PATHING, trap.getState());
        game.run("player 3697 3868");
        assertEquals(HerbiboarState.INSPECTING, trap.getState());

        game.run("varbit 5766 1");
        assertEquals(HerbiboarState.FINISHING, trap.getState());
    }
}
