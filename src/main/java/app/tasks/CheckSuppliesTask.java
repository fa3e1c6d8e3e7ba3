package app.tasks;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.unethicalite.api.items.Inventory;

import squire.gg.hunter.SquireHerbiboarConfig;
import squire.gg.hunter.SquireHerbiboarPlugin;

@TaskDesc(name = "Checking Supplies", priority = 1337)
public class CheckSuppliesTask extends Task
{
	private final SquireHerbiboarPlugin plugin;
	private final SquireHerbiboarConfig config;
	private final HerbiboarTrapTracker trapTracker;
	private static int[] constants;
	private static String[] strings;

	@Override
	public boolean run() {
		if (this.trapTracker.getState() != HerbiboarState.STARTING) {
			return CheckSuppliesTask.constants[0] != 0;
		}
		final EnergyRestoration energyRestoration = this.config.useEnergyRestoration();
		if (energyRestoration != EnergyRestoration.NONE && Inventory.getCount(energyRestoration.getItemIds()) == 0) {
			Log.info(CheckSuppliesTask.strings[CheckSuppliesTask.constants[0]]);
			this.plugin.setActive(CheckSuppliesTask.constants[1] != 0);
			return CheckSuppliesTask.constants[0] != 0;
		}
		if (Inventory.getFreeSlots() <= CheckSuppliesTask.constants[2]) {
			Log.info(CheckSuppliesTask.strings[CheckSuppliesTask.constants[1]]);
			this.plugin.setActive(CheckSuppliesTask.constants[1] != 0);
		}
		return CheckSuppliesTask.constants[0] != 0;
	}

	static {
		initConstants();
		initStrings();
	}

	@Inject
	public CheckSuppliesTask(final SquireHerbiboarPlugin plugin, final SquireHerbiboarConfig config, final HerbiboarTrapTracker trapTracker) {
		this.plugin = plugin;
		this.config = config;
		this.trapTracker = trapTracker;
	}
	
	// Numeric constants used throughout this class.
	private static void initConstants() {
		(constants = new int[5])[0] = 0;
		CheckSuppliesTask.constants[1] = " ".length();
		CheckSuppliesTask.constants[2] = 5;
		CheckSuppliesTask.constants[3] = "  ".length();
		CheckSuppliesTask.constants[4] = 8;
	}

	// Base64-decodes the input and XORs it with the repeating key.
	private static String decodeXor(String substring, final String s) {
		substring = new String(Base64.getDecoder().decode(substring.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = s.toCharArray();
		int keyIndex = CheckSuppliesTask.constants[0];
		for (final char c : substring.toCharArray()) {
			sb.append((char)(c ^ charArray[keyIndex % charArray.length]));
			" ".length();
			++keyIndex;
			"".length();
			if (-" ".length() < -" ".length()) {
				return null;
			}
		}
		return String.valueOf(sb);
	}
	private static void initStrings() {
		(strings = new String[CheckSuppliesTask.constants[3]])[CheckSuppliesTask.constants[0]] = decodeXor("", "");
		CheckSuppliesTask.strings[CheckSuppliesTask.constants[1]] = decodeDes("", "");
	}

	private static String decodeDes(final String s, final String s2) {
		try {
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), CheckSuppliesTask.constants[4]), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(CheckSuppliesTask.constants[3], keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}
}
