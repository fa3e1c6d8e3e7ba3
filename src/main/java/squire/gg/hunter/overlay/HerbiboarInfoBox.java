package squire.gg.hunter.overlay;

import com.google.inject.Inject;

import gg.squire.client.plugins.fw.TaskManager;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

import squire.gg.hunter.SquireHerbiboarPlugin;

import app.tasks.HerbiboarTrapTracker;

public class HerbiboarInfoBox extends OverlayPanel {

    private final TaskManager taskManager;


    @Override
    public Dimension render(Graphics2D graphics) {
        if (plugin.isPaintDisabled()) {
            return null;
        }
        final Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(labels[constants[0]]).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[1]]).right(Time.format(duration)).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[2]]).right(labels[constants[3]]).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[4]]).right(trapTracker.getState().toString()).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[5]]).right(String.valueOf(plugin.isActive())).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[6]]).right(taskManager.getCurrentTask()).build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[7]]).right(SquireHerbiboarPlugin.getCount() + "").build());
        panelComponent.getChildren().add(LineComponent.builder().left(labels[constants[8]]).right(perHourRate(SquireHerbiboarPlugin.getCount()) + "").build());
        panelComponent.setPreferredSize(new Dimension(constants[9] + constants[10], constants[0]));
        return super.render(graphics);
    }

    // Decodes a Base64 DES-encrypted string, keyed by a truncated digest of the shared secret.
    private static String decryptDesKeyed(String encryptedText, String sharedSecret) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            final byte[] digestedSharedSecret = messageDigest.digest(sharedSecret.getBytes(StandardCharsets.UTF_8));
            final byte[] keyCopy = Arrays.copyOf(digestedSharedSecret, constants[8]);
            final SecretKeySpec secretKeySpec = new SecretKeySpec(keyCopy, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            final byte[] desDigestedEncryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            final byte[] desDecryptedBytes = cipher.doFinal(desDigestedEncryptedBytes);
            final String finalBytes = new String(desDecryptedBytes, StandardCharsets.UTF_8);
            return finalBytes;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 encrypted string, keyed by the full digest of the shared secret.
    private static String decryptUnkeyed(String encryptedText, String sharedSecret) {
        try {
            final MessageDigest messageDigest = MessageDigest.getInstance("");
            final byte[] digestedSharedSecret = messageDigest.digest(sharedSecret.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKeySpec = new SecretKeySpec(digestedSharedSecret, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            final byte[] desDigestedEncryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            final byte[] desDecryptedBytes = cipher.doFinal(desDigestedEncryptedBytes);
            final String finalBytes = new String(desDecryptedBytes, StandardCharsets.UTF_8);
            return finalBytes;
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initLabels() {
        labels = new String[constants[11]];
        labels[constants[0]] = decryptUnkeyed("", "");
        labels[constants[1]] = decryptUnkeyed("", "");
        labels[constants[2]] = decryptDesKeyed("", "");
        labels[constants[3]] = decryptUnkeyed("", "");
        labels[constants[4]] = decryptUnkeyed("", "");
        labels[constants[5]] = decryptDesKeyed("", "");
        labels[constants[6]] = decryptDesKeyed("", "");
        labels[constants[7]] = decryptDesKeyed("", "");
        labels[constants[8]] = decryptDesKeyed("", "");
    }

    private final SquireHerbiboarPlugin plugin;

    private final HerbiboarTrapTracker trapTracker;

    @Inject
    private HerbiboarInfoBox(SquireHerbiboarPlugin plugin, HerbiboarTrapTracker trapTracker) {
        this.plugin = plugin;
        this.taskManager = plugin.getManager();
        this.trapTracker = trapTracker;
        setPosition(OverlayPosition.BOTTOM_LEFT);
    }

    private static int[] constants;

    // Indices and sizes used by the label table and the panel layout.
    private static void initConstants() {
        constants = new int[12];
        constants[0] = 0;
        constants[1] = " ".length();
        constants[2] = "  ".length();
        constants[3] = "   ".length();
        constants[4] = 4;
        constants[5] = 5;
        constants[6] = 6;
        constants[7] = 7;
        constants[8] = 8;
        constants[9] = 258;
        constants[10] = 20;
        constants[11] = 9;
    }

    private static String[] labels;

    static {
        initConstants();
        initLabels();
    }
    public long perHourRate(int metric) {
        final Duration between = Duration.between(plugin.getStarted(), Instant.now());
        if (between.isZero())
            return 0L;

        final double rph = (metric * Duration.ofHours(constants[1]).toMillis()) / (double) between.toMillis();
        return (int) rph;
    }

}
