package app.tasks;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.inject.Inject;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import squire.gg.hunter.SquireHerbiboarConfig;

@TaskDesc(name = "Drinking stamina potion", priority = 1)
public class DrinkStaminaTask extends Task {

	@Inject
	private SquireHerbiboarConfig config;

	private static String[] stringConstants;

	static {
		stringConstants = new String[1];
		stringConstants[0] = decodeXorString("", "");
	}

	public boolean run() {

		if (config.useEnergyRestoration() == EnergyRestoration.NONE) return false;


		Item item = Inventory.getFirst(config.useEnergyRestoration().getItemIds());
		if (item == null) return false;
		if (!Movement.isWalking()) return false;
		if (Movement.getRunEnergy() < 50 && !Movement.isStaminaBoosted()) {
			item.interact(stringConstants[0]);
			sleep(2);
			return true;


		}

		return false;
	}

	private static String decodeXorString(String encodedB64, String key) {
		String encoded = new String(Base64.getDecoder().decode(encodedB64.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder decoded = new StringBuilder();
		char[] keyToCharArray = key.toCharArray();
		int intInteger = 0;
		char[] charArray = encoded.toCharArray();
		int length = charArray.length;
		int i2 = 0;
		while (i2 < length) {

			char c = charArray[i2];
			decoded.append((char) (c ^ keyToCharArray[intInteger % keyToCharArray.length]));
			++intInteger;
			++i2;

		}
		return String.valueOf(decoded);
	}

}
