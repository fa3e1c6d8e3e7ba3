/*
 * Drives one banking visit across repeated calls of run. It walks to a fixed bank tile and opens
 * the bank. It then deposits herb items and, when the herb sack option is on, fetches and uses the
 * sack. Next it withdraws energy-restoration items, and finally it marks the plugin inactive and
 * closes the bank. Most steps return right after acting, so later calls pick up where game state
 * now stands. Items are matched by lowercase name against a string table decoded once at class
 * load by three private decoders, so the predicates and run rely on that table being filled first.
 */
package app.tasks;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.Task;
import gg.squire.client.plugins.fw.TaskDesc;
import gg.squire.client.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Bank.WithdrawMode;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.SquireHerbiboarConfig;
import squire.gg.hunter.SquireHerbiboarPlugin;

@TaskDesc(
      name = "Banking",
      priority = 2
)
public class BankingTask extends Task {

    // Encrypted string table, decoded once when the class loads
    private static final String[] strings = {
          decryptDes("", ""),
          decryptWithDigestKey("", ""),
          decryptXor("", ""),
          decryptWithDigestKey("", ""),
          decryptXor("", ""),
          decryptDes("", ""),
          decryptDes("", ""),
          decryptWithDigestKey("", "")
    };

    private final SquireHerbiboarConfig config;
    private final SquireHerbiboarPlugin plugin;
    private final static Logger log = LoggerFactory.getLogger(BankingTask.class);

    private final CheckSuppliesTask checkSuppliesTask;

    /**
     * run walks here until the player is within 5 tiles, then tries to open the bank.
     */
    private final static WorldPoint bankSpot = new WorldPoint(3740,
          3804,
          0);

    @Inject
    public BankingTask(
          SquireHerbiboarConfig config,
          SquireHerbiboarPlugin plugin,
          CheckSuppliesTask checkSuppliesTask
    ) {
        this.config = config;
        this.plugin = plugin;
        this.checkSuppliesTask = checkSuppliesTask;
    }

    public boolean run() {
        // Nothing happens unless the plugin is active and movement allows walking.
        if (!plugin.isActive()
              || !Movement.shouldWalk()) {
            return false;
        }

        Player self = Players.getLocal();
        if (!Bank.isOpen()) {
            if (self.distanceTo(bankSpot) > 5) {
                Movement.walkTo(bankSpot);
                return true;
            }
            // Reached only within 5 tiles of bankSpot, and the outcome of the open attempt is
            // returned directly.
            return Bank.open();
        }

        // Finding the strings[3] item unpauses the plugin, which lets the sack step below run.
        if (config.useHerbSack() && Inventory.contains(item -> item.getName()
                                                                   .toLowerCase()
                                                                   .contains(strings[3]))) {
            plugin.setPaused(false);
        }

        // Herbs go first, and the sack and restoration steps wait until a later call finds none
        // left.
        if (Inventory.contains(herbFilter)) {
            depositMatching(herbFilter);
            return true;
        }

        // This step does not return, so the same call goes on to the sack and restoration checks.
        if (config.useHerbSack()
              && !Inventory.contains(sackFilter)) {
            Bank.withdraw(sackFilter,
                  1,
                  WithdrawMode.ITEM
            );
        }

        if (config.useHerbSack() && !(plugin.isPaused())
              && Inventory.contains(item -> item.getName().toLowerCase().contains(strings[2])
        )) {
            // Uses the first bank-inventory item matching strings[1] with action strings[0].
            Bank.Inventory.getFirst(item -> item.getName().toLowerCase().contains(strings[1]))
                  .interact(strings[0]);
            return true;
        }



        EnergyRestoration restoration = config.useEnergyRestoration();
        if (restoration != EnergyRestoration.NONE) {
            // count holds how many are still missing. For example, with quantity 5 and 3 of the
            // first id in the bank, 5 are requested and count drops to 2; with 4 of the next id, 2
            // are requested, count reaches -2 and the loop stops.
            int count = config.quantity();
            for (int id : restoration.getItemIds()) {
                if (Bank.contains(id)) {
                    int needed = count;
                    count -= Bank.getCount(true, id);
                    Bank.withdraw(id, needed, WithdrawMode.ITEM);
                    if (count <= 0) {
                        break;
                    }
                }
            }

            // A shortfall left after every listed id stops the whole plugin instead of finishing
            // the visit.
            if (count > 0) {
                // We failed. Abort
                Log.debug("" + config.useEnergyRestoration() + "" );
                plugin.forceStop();
                return true;
            }

        }

        // All steps are done. Deactivating makes run return false at its first check until the
        // plugin is activated again.
        plugin.setActive(false);
        Bank.close();
        return false;
    }

    Predicate<Item> herbFilter = item -> item.getName().toLowerCase().contains(strings[5])
          || item.getName().toLowerCase().contains(strings[6])
          || item.getName().toLowerCase().contains(strings[7]);

    Predicate<Item> sackFilter = item -> item.getName().toLowerCase().contains(strings[4]);

    public static boolean depositMatching(Predicate<Item> f) {
        // At most nine item ids are deposited per call, because limit-- is checked after each
        // depositAll and is 0 on the ninth.
        int limit = 8;
        for (Item item : Inventory.getAll(f)) {
            Bank.depositAll(item.getId());
            if (limit-- <= 0) {
                return true;
            }
        }

        // True if at least one item was deposited
        return limit < 8;
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decryptXor(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 chars before the XOR, so the key cycles per
        // char: a 3-char key uses key[0] for chars 0 and 3.
        encoded = new String(Base64.getDecoder()
                .decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            decoded.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(decoded);
    }

    // Decrypts Base64 text with a key made from the digest of the given key
    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            // The digest bytes serve as the key material unchanged.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 text with DES, keyed by the first 8 bytes of the key's digest
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
