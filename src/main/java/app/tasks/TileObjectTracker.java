package app.tasks;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import lombok.Getter;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.MenuAction;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.GroundObjectDespawned;
import net.runelite.api.events.GroundObjectSpawned;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.util.Text;
import net.unethicalite.api.entities.TileObjects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public class TileObjectTracker {
    // Encoded texts, decoded once when the class is loaded
    private static final String[] strings = loadStrings();

    private static final Logger log = LoggerFactory.getLogger(TileObjectTracker.class);

    static final int HERBIBOAR_TUNNEL = 5766;
    private static final int HERBIBOAR_ACTIVE = 5767;

    private static final List<WorldPoint> knownPoints = ImmutableList.of(
            new WorldPoint(3693, 3798, 0),
            new WorldPoint(3702, 3808, 0),
            new WorldPoint(3703, 3826, 0),
            new WorldPoint(3710, 3881, 0),
            new WorldPoint(3700, 3877, 0),
            new WorldPoint(3715, 3840, 0),
            new WorldPoint(3751, 3849, 0),
            new WorldPoint(3685, 3869, 0),
            new WorldPoint(3681, 3863, 0)
    );

    private static final Set<Integer> trackedIds = ImmutableSet.of(
            30519, 30520, 30521, 30522, 30523
    );

    private static final List<Integer> knownRegions = ImmutableList.of(
            14652, 14651, 14908, 14907
    );

    @Getter
    @Inject
    private Client client;

    @Getter
    @Inject
    private ClientThread clientThread;

    @Getter
    @Inject
    private OverlayManager overlayManager;

    @Getter
    private ActionHandler handler;

    @Getter
    private ObjectGroup activeGroup;

    @Getter
    private TrailToSpot activeEntry;

    @Getter
    private int stage;

    @Getter
    private boolean active;

    @Getter
    private WorldPoint selectedPoint;

    @Getter
    private final Set<Integer> footprintIds;

    @Getter
    private final Map<WorldPoint, TileObject> locatedObjects;

    @Getter
    private final Map<WorldPoint, TileObject> typedObjects = new HashMap<>();

    @Getter
    private final Map<WorldPoint, TileObject> pointObjects;

    @Getter
    private final Map<WorldPoint, TileObject> trackedObjects = new HashMap<>();

    @Getter
    private final List<HerbiboarTrail> matchedTrails;

    @Getter
    private boolean ready;

    {
        locatedObjects = new HashMap<>();
        pointObjects = new HashMap<>();
        footprintIds = new HashSet<>();
        matchedTrails = Lists.newArrayList();
    }

    List<WorldPoint> getKnownPoints() {
        return knownPoints;
    }

    public void startUp() {
        if (client.getGameState() == GameState.LOGGED_IN)
            clientThread.invokeLater(() -> {
                ready = inKnownRegion();
                update();
            });
        TileObjects.getAll().forEach(tileObject -> updateObject(null, tileObject));
    }

    public void resetAll() {
        clearState(); clearObjects();
        this.ready = false;
    }

    private boolean inKnownRegion() {
        int[] regions = client.getMapRegions();
        for (int region : knownRegions) {
            for (int currRegion : regions) {
                if (currRegion == region)
                    return true;
            } }
        return false;
    }

    @Subscribe
    public void onGameStateChanged(GameStateChanged ev) {
        switch (ev.getGameState()) {
            case LOGIN_SCREEN:
            case HOPPING:
                clearState();
                break;
            case LOADING:
                clearObjects();
                this.ready = inKnownRegion();
                break;
        }
    }

    @Subscribe
    public void onGameTick(GameTick t) {
        update();
    }

    @Subscribe
    public void onVarbitChanged(VarbitChanged ev) {
        update();

    }

    @Subscribe
    public void onMenuOptionClicked(MenuOptionClicked ev) {
        if (!this.ready || active)
            return;
        if (ev.getMenuAction() != MenuAction.GAME_OBJECT_FIRST_OPTION)
            return;

        String target = Text.removeTags(ev.getMenuTarget());
        if (target.equals(strings[0]) || target.equals(strings[1]) || target.equals(strings[2])) {
            selectedPoint = WorldPoint.fromScene(client, ev.getParam0(), ev.getParam1(), client.getPlane());
        }
    }

    private void updateObject(TileObject old, TileObject newObject) {
        if (old != null) {
            trackedObjects.remove(old.getWorldLocation());
            typedObjects.remove(old.getWorldLocation());
            locatedObjects.remove(old.getWorldLocation());
            pointObjects.remove(old.getWorldLocation());
        }

        if (newObject == null)
            return;

        if (trackedIds.contains(newObject.getId())) {
            trackedObjects.put(newObject.getWorldLocation(), newObject);
        } else if (HerbiboarTrail.isTrailObject(newObject.getId())) {
            typedObjects.put(newObject.getWorldLocation(), newObject);
        } else if (HerbiboarTrail.isTrailLocation(newObject.getWorldLocation())) {
            locatedObjects.put(newObject.getWorldLocation(), newObject);
        } else if (knownPoints.contains(newObject.getWorldLocation())) {
            pointObjects.put(newObject.getWorldLocation(), newObject);
        }
    }

    @Subscribe
    public void onGroundObjectSpawned(GroundObjectSpawned ev) {
        updateObject(null, ev.getGroundObject());
    }

    @Subscribe
    public void onGroundObjectDespawned(GroundObjectDespawned ev) {
        updateObject(ev.getGroundObject(), null);
    }

    @Subscribe
    public void onGameObjectSpawned(GameObjectSpawned ev) {
        updateObject(null, ev.getGameObject());
    }

    @Subscribe
    public void onGameObjectDespawned(GameObjectDespawned ev) {
        updateObject(ev.getGameObject(), null);
    }

    private void update() {
        if (!isReady()) return;
        int updateOverlays = 0x00;
        final boolean wasActive = this.active;

        for (HerbiboarTrail trail : HerbiboarTrail.values()) {
            for (TrailToSpot entry : trail.getTrailSpots()) {
                int stateValue = client.getVarbitValue(entry.getVarbitId());
                if (stateValue == entry.getValue()) {
                    this.activeGroup = trail.getGroup();
                    activeEntry = entry;
                    if (!matchedTrails.contains(trail))
                        matchedTrails.add(trail);
                } else if (stateValue > 0) {
                    footprintIds.addAll(entry.getFootprints());
                    updateOverlays = 0x01;
                } } }

        stage = client.getVarbitValue(HERBIBOAR_TUNNEL);
        this.active = (client.getVarbitValue(HERBIBOAR_ACTIVE) > 0 || activeGroup != null);

        // The run just started: remember where it began
        if (!wasActive && this.active) {
            handler = ActionHandler.fromPoint(this.selectedPoint);
        }

        // Started, but no trail step is active any more
        if (updateOverlays == 0x00 && this.active)
            clearState();
    }

    private void clearState() {
        log.debug(strings[3]);
        footprintIds.clear();
        matchedTrails.clear();
        activeEntry = null;
        activeGroup = null;
        stage = 0;
        active = false;
        selectedPoint = null;
        handler = null;
    }

    private void clearObjects() {
        trackedObjects.clear();
        typedObjects.clear();
        locatedObjects.clear();
        pointObjects.clear();
    }

    private static String[] loadStrings() {
        String[] result = new String[4];
        result[0] = decryptCipher("", "");
        result[1] = decryptCipher("", "");
        result[2] = decryptXor("", "");
        result[3] = decryptDes("", "");
        return result;
    }

    private static String decryptDes(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptCipher(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            out.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(out);
    }
}
