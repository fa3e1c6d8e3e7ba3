package app.tasks;

import com.google.common.collect.Iterables;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Skills;
import net.unethicalite.api.game.Vars;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.SquireHerbiboarConfig;
import squire.gg.hunter.SquireHerbiboarPlugin;

@TaskDesc(name = "Finding Herbiboar")
public class FindHerbiboarTask extends Task {
	@Inject
	private TileObjectTracker objectTracker;
	private final SquireHerbiboarPlugin plugin;
	private final SquireHerbiboarConfig config;
	private final HerbiboarTrapTracker trapTracker;
	private final CheckSuppliesTask checkSuppliesTask;

	private static final Logger LOG = LoggerFactory.getLogger(FindHerbiboarTask.class);

	@Inject
	public FindHerbiboarTask(SquireHerbiboarPlugin plugin, SquireHerbiboarConfig config, HerbiboarTrapTracker trapTracker,CheckSuppliesTask checkSuppliesTask) {
		this.plugin = plugin;
		this.config = config;
		this.trapTracker = trapTracker;
		this.checkSuppliesTask = checkSuppliesTask;

	}

	public boolean run() {
		if (plugin.isActive()) return false;

		if (Bank.isOpen()) return false;
		if (config.useHerbSack()) {
			if (Inventory.contains(item -> item.getName().toLowerCase().contains(stringConstants[12])
					&& item.hasAction(stringConstants[13])
			)) {
				Inventory.getFirst(item -> item.getName().toLowerCase().contains(stringConstants[11]))
						.interact(stringConstants[0]);
				return true;
			}
		}

		if (!Movement.shouldWalk()) return false;

		HerbiboarState state = trapTracker.getState();
		List<HerbiboarTrail> matchedTrails = objectTracker.getMatchedTrails();

		switch (state) {
			case STARTING:
				TileObject nearShrub = TileObjects.getNearest(obj -> HerbiboarTrapTracker.trapObjectIds.contains(obj.getId())
						&& obj.hasAction(stringConstants[10]));
				if (nearShrub != null) {
					WorldPoint worldLocation = nearShrub.getWorldLocation();
					if (worldLocation.distanceTo(Players.getLocal()) < 7) {
						interactIfPresent(nearShrub, stringConstants[1]);
					} else {
						Movement.walkTo(worldLocation);
					}
				}
				break;
			case PATHING:
				HerbiboarTrail trail = Iterables.getLast(matchedTrails);
				WorldPoint point = trail.getPoint();
				TileObject spotObject = objectTracker.getLocatedObjects().get(point);
				if (objectTracker.getActiveGroup() == ObjectGroup.SHORTCUT_GROUP && spotObject.distanceTo(Players.getLocal()) > 5) {
					TileObject nearest = TileObjects.getNearest(object -> object.hasAction(stringConstants[8])
							&& object.getName().equals(stringConstants[9]));
					if (nearest != null
					&& Skills.getBoostedLevel(Skill.AGILITY) >= 70
					&& nearest.distanceTo(spotObject) < spotObject.distanceTo(Players.getLocal())) {
						nearest.interact(stringConstants[2]);
						return true;
					}
				}

				Movement.setDestination(point);
				break;

			case INSPECTING:
				TileObject spotShrub = TileObjects.getNearest(Iterables.getLast(matchedTrails).getPoint(), obj -> obj.hasAction(stringConstants[7]));
				if (spotShrub != null) {
					System.out.println(spotShrub.getWorldLocation());
					spotShrub.interact(stringConstants[3]);
				}
				break;
			case FINISHING:

				WorldPoint trapPoint = HerbiboarTrapTracker.trapPoints.get(Vars.getBit(TileObjectTracker.HERBIBOAR_TUNNEL) - 1);
				TileObject tileObject = trapTracker.findTrapAt(trapPoint);



				if (trapPoint.distanceTo(Players.getLocal()) < 7) {
					interactIfPresent(tileObject, stringConstants[4]);
				} else {
					Movement.setDestination(trapPoint);
				}
				break;
			case HARVESTING:
				NPC nearest = NPCs.getNearest(npc -> npc.getName().equals(stringConstants[6]));
				if (nearest != null)
					nearest.interact(stringConstants[5]);
				break;
		}

		return true;
	}


	private void interactIfPresent(TileObject object, String action) {
		if (object != null) {
			object.interact(action);
		}
	}

	private static int[] intConstants ;
	private static String[] stringConstants ;

	static {
		initIntConstants();
		initStringConstants();
	}

	private static void initIntConstants(){
		intConstants = new int[]{0, 1, 7, 5, 70, 2, 3, 5766, 4, 6, 8, 9, 10, 11, 12, 13, 14};
	}

	private static boolean isLessThan(int i, int i1) {
		return i < i1;
	}

	private static void initStringConstants(){
		stringConstants = new String[intConstants[16]];
		stringConstants[intConstants[0]] = decodeXorString("", "");
		stringConstants[intConstants[1]] = decodeXorString("", "");
		stringConstants[intConstants[5]] = decryptDesString("", "");
		stringConstants[intConstants[6]] = decodeXorString("", "");
		stringConstants[intConstants[8]] = decodeXorString("", "");
		stringConstants[intConstants[3]] = decodeXorString("", "");
		stringConstants[intConstants[9]] = decryptDesString("", "");
		stringConstants[intConstants[2]] = decryptDesString("", "");
		stringConstants[intConstants[10]] = decryptDesString("", "");
		stringConstants[intConstants[11]] = decodeXorString("", "");
		stringConstants[intConstants[12]] = decodeXorString("", "");
		stringConstants[intConstants[13]] = decryptAesString("", "");
		stringConstants[intConstants[14]] = decodeXorString("", "");
		stringConstants[intConstants[15]] = decryptAesString("", "");
	}

	private static String decodeXorString(String encodedB64, String key) {
		String encoded = new String(Base64.getDecoder().decode(encodedB64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyToCharArray = key.toCharArray();
        int intInteger = intConstants[0];
        char[] charArray = encoded.toCharArray();
        int length = charArray.length;
        int i2 = intConstants[0];
		while (isLessThan(i2, length)) {

			char c = charArray[i2];
			decoded.append((char) (c ^ keyToCharArray[intInteger % keyToCharArray.length]));
			++intInteger;
			++i2;

		}
		return String.valueOf(decoded);
	}
	private static String decryptAesString(String encoded, String secret) {
		try {

			MessageDigest sha = MessageDigest.getInstance("");
			byte[] aesKey = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
			SecretKeySpec key = new SecretKeySpec(aesKey, "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(intConstants[5], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
		return null;

	}
	private static String decryptDesString(String encoded, String secret) {
		try {

			MessageDigest sha = MessageDigest.getInstance("");
			byte[] desKeyGen = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
			byte[] desKey = Arrays.copyOf(desKeyGen, intConstants[10]);
			SecretKeySpec key = new SecretKeySpec(desKey, "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(intConstants[5], key);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);

		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
		return null;

	}

}
