package app.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.NPC;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.game.Vars;

public class HerbiboarTrapTracker
{
	public static final String npcName;
	public static final List<WorldPoint> trapPoints;
	public static final List<Integer> trapObjectIds;
	@Inject
	private TileObjectTracker objectTracker;
	private static int[] constants;
	private static String[] strings;
	// Base64-decodes the input and XORs it with the repeating key.
	private static String decodeXor(String decode, final String key) {
		decode = new String(Base64.getDecoder().decode(decode.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = key.toCharArray();
		int keyIndex = HerbiboarTrapTracker.constants[0];
		for (final char c : decode.toCharArray()) {
			sb.append((char)(c ^ charArray[keyIndex % charArray.length]));
			" ".length();
			++keyIndex;
			" ".length();
			if (-" ".length() >= "   ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}

	public TileObject findTrapAt(final WorldPoint worldPoint) {
		if (worldPoint == null) {
			return null;
		}
		return TileObjects.getFirstAt(worldPoint, object -> {
			int result;
			if (object.getWorldLocation().equals(worldPoint)) {
				final String[] actions = new String[HerbiboarTrapTracker.constants[2]];
				actions[HerbiboarTrapTracker.constants[0]] = HerbiboarTrapTracker.strings[HerbiboarTrapTracker.constants[1]];
				actions[HerbiboarTrapTracker.constants[1]] = HerbiboarTrapTracker.strings[HerbiboarTrapTracker.constants[2]];
				if (object.hasAction(actions)) {
					result = HerbiboarTrapTracker.constants[1];
					return (result & 1) != 0;
				}
			}
			result = HerbiboarTrapTracker.constants[0];
			return (result & 1) != 0;
		});
	}

	static {
		initConstants();
		initStrings();
		npcName = HerbiboarTrapTracker.strings[HerbiboarTrapTracker.constants[7]];
		trapObjectIds = Arrays.asList(new Integer[] { HerbiboarTrapTracker.constants[9], HerbiboarTrapTracker.constants[10], HerbiboarTrapTracker.constants[11], HerbiboarTrapTracker.constants[12], HerbiboarTrapTracker.constants[14] });
		trapPoints = Arrays.asList(new WorldPoint[] {
			new WorldPoint(HerbiboarTrapTracker.constants[16], HerbiboarTrapTracker.constants[17], HerbiboarTrapTracker.constants[0]),
			new WorldPoint(HerbiboarTrapTracker.constants[18], HerbiboarTrapTracker.constants[19], HerbiboarTrapTracker.constants[0]),
			new WorldPoint(HerbiboarTrapTracker.constants[20], HerbiboarTrapTracker.constants[21], HerbiboarTrapTracker.constants[0]),
			new WorldPoint(HerbiboarTrapTracker.constants[22], HerbiboarTrapTracker.constants[23], HerbiboarTrapTracker.constants[0]),
			new WorldPoint(HerbiboarTrapTracker.constants[24], HerbiboarTrapTracker.constants[25], HerbiboarTrapTracker.constants[0]),
			new WorldPoint(HerbiboarTrapTracker.constants[26], HerbiboarTrapTracker.constants[27], HerbiboarTrapTracker.constants[0]),
			new WorldPoint(HerbiboarTrapTracker.constants[29], HerbiboarTrapTracker.constants[30], HerbiboarTrapTracker.constants[0]),
			new WorldPoint(HerbiboarTrapTracker.constants[31], HerbiboarTrapTracker.constants[32], HerbiboarTrapTracker.constants[0]),
			new WorldPoint(HerbiboarTrapTracker.constants[34], HerbiboarTrapTracker.constants[35], HerbiboarTrapTracker.constants[0]) });
	}

	public HerbiboarState getState() {
		final NPC nearest = NPCs.getNearest(npc -> npc.getName().equals(HerbiboarTrapTracker.strings[HerbiboarTrapTracker.constants[0]]));
		if (nearest != null && nearest.getAnimation() != HerbiboarTrapTracker.constants[4]) {
			return HerbiboarState.HARVESTING;
		}
		final ObjectGroup activeGroup = this.objectTracker.getActiveGroup();
		final int stage = this.objectTracker.getStage();
		if (activeGroup == null && stage == 0) {
			return HerbiboarState.STARTING;
		}
		if (Vars.getBit(HerbiboarTrapTracker.constants[5]) > 0) {
			return HerbiboarState.FINISHING;
		}
		final TrapLocation trapLocation = this.findTrapLocation();
		if (trapLocation == null) {
			return HerbiboarState.STARTING;
		}
		final WorldPoint[] points = trapLocation.getPoints();
		WorldPoint worldPoint = points[HerbiboarTrapTracker.constants[0]];
		// Fall back to the second point when the first one is missing
		if (worldPoint == null) {
			worldPoint = points[HerbiboarTrapTracker.constants[1]];
		}
		if (worldPoint.distanceTo(Players.getLocal()) > HerbiboarTrapTracker.constants[6]) {
			return HerbiboarState.PATHING;
		}
		return HerbiboarState.INSPECTING;
	}

	// Numeric constants used throughout this class.
	private static void initConstants() {
		(constants = new int[36])[0] = 0;
		HerbiboarTrapTracker.constants[1] = " ".length();
		HerbiboarTrapTracker.constants[2] = "  ".length();
		HerbiboarTrapTracker.constants[3] = -" ".length();
		HerbiboarTrapTracker.constants[4] = 7690;
		HerbiboarTrapTracker.constants[5] = 5766;
		HerbiboarTrapTracker.constants[6] = 7;
		HerbiboarTrapTracker.constants[7] = "   ".length();
		HerbiboarTrapTracker.constants[8] = 5;
		HerbiboarTrapTracker.constants[9] = 30519;
		HerbiboarTrapTracker.constants[10] = 30520;
		HerbiboarTrapTracker.constants[11] = 30521;
		HerbiboarTrapTracker.constants[12] = 30522;
		HerbiboarTrapTracker.constants[13] = 4;
		HerbiboarTrapTracker.constants[14] = 30523;
		HerbiboarTrapTracker.constants[15] = 9;
		HerbiboarTrapTracker.constants[16] = 3693;
		HerbiboarTrapTracker.constants[17] = 3798;
		HerbiboarTrapTracker.constants[18] = 3702;
		HerbiboarTrapTracker.constants[19] = 3808;
		HerbiboarTrapTracker.constants[20] = 3703;
		HerbiboarTrapTracker.constants[21] = 3826;
		HerbiboarTrapTracker.constants[22] = 3710;
		HerbiboarTrapTracker.constants[23] = 3881;
		HerbiboarTrapTracker.constants[24] = 3700;
		HerbiboarTrapTracker.constants[25] = 3877;
		HerbiboarTrapTracker.constants[26] = 3715;
		HerbiboarTrapTracker.constants[27] = 3840;
		HerbiboarTrapTracker.constants[28] = 6;
		HerbiboarTrapTracker.constants[29] = 3751;
		HerbiboarTrapTracker.constants[30] = 3849;
		HerbiboarTrapTracker.constants[31] = 3685;
		HerbiboarTrapTracker.constants[32] = 3869;
		HerbiboarTrapTracker.constants[33] = 8;
		HerbiboarTrapTracker.constants[34] = 3681;
		HerbiboarTrapTracker.constants[35] = 3863;
	}

	private static void initStrings() {
		(strings = new String[HerbiboarTrapTracker.constants[13]])[HerbiboarTrapTracker.constants[0]] = decodeCipher("", "");
		HerbiboarTrapTracker.strings[HerbiboarTrapTracker.constants[1]] = decodeXor("", "");
		HerbiboarTrapTracker.strings[HerbiboarTrapTracker.constants[2]] = decodeDes("", "");
		HerbiboarTrapTracker.strings[HerbiboarTrapTracker.constants[7]] = decodeDes("", "");
	}

	public TrapLocation findTrapLocation() {
		final TrapLocation[] values = TrapLocation.values();
		final int length = values.length;
		int i = HerbiboarTrapTracker.constants[0];
		while (i < length) {
			final TrapLocation trapLocation = values[i];
			final int bit = Vars.getBit(trapLocation.getVarbit());
			if (bit == HerbiboarTrapTracker.constants[1] || bit == HerbiboarTrapTracker.constants[2]) {
				trapLocation.setVarbitValue(bit);
				return trapLocation;
			}
			trapLocation.setVarbitValue(HerbiboarTrapTracker.constants[3]);
			++i;
		}
		return null;
	}

	private static String decodeDes(final String s, final String s2) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), HerbiboarTrapTracker.constants[33]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(HerbiboarTrapTracker.constants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decodeCipher(final String s, final String s2) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(HerbiboarTrapTracker.constants[2], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

}
