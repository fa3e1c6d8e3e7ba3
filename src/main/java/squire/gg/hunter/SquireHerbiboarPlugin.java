package squire.gg.hunter;

import com.google.inject.Provides;

import gg.squire.client.plugins.SquirePlugin;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.events.ChatMessage;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;

import org.pf4j.Extension;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import squire.gg.hunter.overlay.HerbiboarInfoBox;

import app.tasks.CheckSuppliesTask;
import app.tasks.TileObjectTracker;
import app.tasks.BankingTask;
import app.tasks.DrinkStaminaTask;
import app.tasks.FindHerbiboarTask;

@Extension
@PluginDescriptor(name = "Squire Herbiboar")
public class SquireHerbiboarPlugin extends SquirePlugin {

    private boolean active;
    private Instant started;

    static {
        initConstants();
        initStrings();
    }

    private static final Logger log = LoggerFactory.getLogger(SquireHerbiboarPlugin.class);

    public void setActive(boolean active) {
        this.active = active;
    }

    // Decodes a Base64 DES-encrypted string, keyed by a digest of the shared secret.
    private static String decryptString(String encryptedText, String sharedSecret) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] sharedSecretKey = md.digest(sharedSecret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(sharedSecretKey, constants[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decodedMessage = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedMessage), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Indices and sizes used by the lookup tables below.
    private static void initConstants() {
        constants = new int[6];
        constants[0] = 4;
        constants[1] = 0;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 8;
    }

    public static int getCount() {
        return count;
    }

    private static int count;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private EventBus eventBus;

    @Inject
    private TileObjectTracker objectTracker;

    protected Class<?>[] tasks() {
        Class<?>[] classes = new Class[constants[0]];
        classes[constants[1]] = CheckSuppliesTask.class;
        classes[constants[2]] = FindHerbiboarTask.class;
        classes[constants[3]] = BankingTask.class;
        classes[constants[4]] = DrinkStaminaTask.class;
        return classes;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isActive() {
        return active;
    }

    // Decodes a Base64 string and XORs it with the repeating key.
    private static String xorDecode(String code, String key) {
        code = new String(Base64.getDecoder().decode(code.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        int m = constants[1];
        final char[] chars = key.toCharArray();
        for (final char c : code.toCharArray()) {
            sb.append((char) (c ^ chars[m % chars.length]));
            ++m;
        }
        return String.valueOf(sb);
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    private boolean paused;

    private static void initStrings() {
        strings = new String[constants[4]];
        strings[constants[1]] = xorDecode("", "");
        strings[constants[2]] = decryptString("", "");
        strings[constants[3]] = decryptString("", "");
    }

    @Override
    protected void onStop() {
        started = null;
        paused = false;
        count = constants[1];
        objectTracker.resetAll();
        overlayManager.remove(infoBox);
        eventBus.unregister(objectTracker);
    }

    @Provides
    SquireHerbiboarConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireHerbiboarConfig.class);
    }

    @Override
    protected void onStart() {
        started = Instant.now();
        paused = false;
        overlayManager.add(infoBox);
        eventBus.register(objectTracker);
        objectTracker.startUp();
    }

    @Subscribe
    public void onChatMessage(ChatMessage event) {
        String text = event.getMessage();

        if (text.contains(strings[constants[1]])) {
            toggled = !toggled;
        }

        if (text.contains(strings[constants[2]])) {
            ++count;
        }
        if (text.contains(strings[constants[3]])) {
            setPaused(true);
        }
    }

    public static boolean toggled;

    private static int[] constants;

    public Instant getStarted() {
        return started;
    }

    @Inject
    private HerbiboarInfoBox infoBox;

    private static String[] strings;

}
