// Stand-in for the game client's API: the client that loads the plugin, and the script runner that plays the game around it.
package gg.squire.client;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.squire.client.plugins.SquirePlugin;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import lombok.Getter;

import net.runelite.api.Client;
import net.runelite.api.GameState;
import net.runelite.api.Item;
import net.runelite.api.MenuAction;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.events.GameObjectDespawned;
import net.runelite.api.events.GameObjectSpawned;
import net.runelite.api.events.GameStateChanged;
import net.runelite.api.events.GameTick;
import net.runelite.api.events.MenuOptionClicked;
import net.runelite.api.events.VarbitChanged;
import net.runelite.client.callback.ClientThread;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.Overlay;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

@Getter
public class SquireClient {
    private final Client client = new Client();
    private final ClientThread clientThread = new ClientThread();
    private final EventBus eventBus = new EventBus();
    private final OverlayManager overlayManager = new OverlayManager();
    private final ConfigManager configManager = new ConfigManager();
    private final Injector injector;
    private final Class<?> pluginClass;
    private SquirePlugin plugin;
    private int ticks;

    /** Finds the plugin through the META-INF/extensions.idx files on the class path, as the client does. */
    public SquireClient() throws IOException, ClassNotFoundException {
        injector = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(client);
            binder.bind(ClientThread.class).toInstance(clientThread);
            binder.bind(EventBus.class).toInstance(eventBus);
            binder.bind(OverlayManager.class).toInstance(overlayManager);
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(SquireClient.class).toInstance(this);
        });
        List<String> extensions = new ArrayList<>();
        for (URL index : Collections.list(SquireClient.class.getClassLoader().getResources("META-INF/extensions.idx"))) {
            try (InputStream in = index.openStream()) {
                new String(in.readAllBytes(), StandardCharsets.UTF_8).lines()
                        .filter(line -> !line.isBlank() && !line.startsWith("#")).forEach(extensions::add);
            }
        }
        pluginClass = Class.forName(extensions.get(0));
    }

    public static void main(String[] args) throws Exception {
        SquireClient squireClient = new SquireClient();
        squireClient.run(Files.readAllLines(Path.of(args[0])).toArray(new String[0]));
    }

    /** Runs script lines, one command a line. */
    public void run(String... lines) throws Exception {
        for (String line : lines) {
            if (line.isBlank() || line.trim().startsWith("#")) {
                continue;
            }
            String[] words = line.trim().split(" ", 2);
            String rest = words.length > 1 ? words[1] : "";
            String[] a = rest.split(" ");
            switch (words[0]) {
                case "player":
                    client.getLocalPlayer().setWorldLocation(new WorldPoint(number(a[0]), number(a[1]), a.length > 2 ? number(a[2]) : 0));
                    break;
                case "energy":
                    client.setRunEnergy(number(rest));
                    break;
                case "stamina":
                    client.setStaminaBoosted(rest.equals("on"));
                    break;
                case "level":
                    client.getBoostedLevels().put(Skill.valueOf(a[0]), number(a[1]));
                    break;
                case "config":
                    configManager.setConfiguration(configGroup(), a[0], a[1]);
                    break;
                case "inventory":
                    a = rest.split(" ", 3);
                    for (int i = 0; i < number(a[1]); i++) {
                        client.getInventory().add(item(a[0], a[2], 1));
                    }
                    break;
                case "bank":
                    a = rest.split(" ", 3);
                    client.getBank().add(item(a[0], a[2], number(a[1])));
                    break;
                case "object":
                    a = rest.split(" ", 5);
                    List<String> parts = nameAndActions(a[4]);
                    TileObject object = new TileObject(number(a[0]), parts.get(0), parts.subList(1, parts.size()),
                            new WorldPoint(number(a[1]), number(a[2]), number(a[3])));
                    client.getObjects().add(object);
                    eventBus.post(new GameObjectSpawned(object));
                    break;
                case "despawn":
                    WorldPoint at = new WorldPoint(number(a[0]), number(a[1]), number(a[2]));
                    for (TileObject gone : List.copyOf(client.getObjects())) {
                        if (gone.getWorldLocation().equals(at) && client.getObjects().remove(gone)) {
                            eventBus.post(new GameObjectDespawned(gone));
                        }
                    }
                    break;
                case "npc":
                    a = rest.split(" ", 5);
                    parts = nameAndActions(a[4]);
                    client.getNpcs().add(new NPC(parts.get(0), parts.subList(1, parts.size()),
                            new WorldPoint(number(a[0]), number(a[1]), number(a[2])), number(a[3])));
                    break;
                case "varbit":
                    client.getVarbits().put(number(a[0]), number(a[1]));
                    eventBus.post(new VarbitChanged());
                    break;
                case "gamestate":
                    client.setGameState(GameState.valueOf(rest));
                    eventBus.post(new GameStateChanged(client.getGameState()));
                    break;
                case "chat":
                    eventBus.post(new ChatMessage(rest));
                    break;
                case "click":
                    a = rest.split(" ", 3);
                    eventBus.post(new MenuOptionClicked(MenuAction.GAME_OBJECT_FIRST_OPTION, a.length > 2 ? a[2] : "",
                            number(a[0]) - client.getBaseX(), number(a[1]) - client.getBaseY()));
                    break;
                case "start":
                    start();
                    break;
                case "tick":
                    for (int i = 0; i < (rest.isEmpty() ? 1 : number(rest)); i++) {
                        tick();
                    }
                    break;
                case "paint":
                    paint(rest);
                    break;
                case "stop":
                    stop();
                    break;
                default:
                    throw new IllegalArgumentException("unknown command: " + line);
            }
        }
    }

    /** Creates the plugin in a child injector that installs it as a module, registers it and starts it. */
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        plugin = (SquirePlugin) pluginClass.getDeclaredConstructor().newInstance();
        injector.createChildInjector(binder -> binder.bind((Class<Object>) pluginClass).toInstance(plugin), plugin);
        eventBus.register(plugin);
        plugin.startUp();
    }

    public void stop() {
        plugin.shutDown();
        eventBus.unregister(plugin);
        plugin = null;
        client.act("stop");
    }

    /** The player steps toward the destination, GameTick is posted, and the task loop runs once. */
    public void tick() {
        clientThread.runPending();
        client.step();
        eventBus.post(new GameTick());
        if (plugin != null) {
            plugin.getManager().tick();
        }
        client.act("tick " + ++ticks + " | " + (plugin == null ? "-" : plugin.getManager().getCurrentTask())
                + " | at " + client.getLocalPlayer().getWorldLocation());
    }

    /** Draws the overlays, one below the other, into a PNG file, and prints the lines drawn. */
    public void paint(String file) throws IOException {
        BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.translate(8, 8);
        for (Overlay overlay : overlayManager.getOverlays()) {
            graphics.translate(0, overlay.render(graphics).height + 8);
            if (overlay instanceof OverlayPanel) {
                ((OverlayPanel) overlay).getPanelComponent().getLines().forEach(line -> client.act("paint | " + line));
            }
        }
        graphics.dispose();
        ImageIO.write(image, "png", new File(file));
        client.act("paint " + file);
    }

    private String configGroup() {
        return Arrays.stream(pluginClass.getDeclaredMethods()).map(Method::getReturnType)
                .filter(type -> type.isAnnotationPresent(ConfigGroup.class)).findFirst().orElseThrow()
                .getAnnotation(ConfigGroup.class).value();
    }

    private static Item item(String id, String nameAndActions, int quantity) {
        List<String> parts = nameAndActions(nameAndActions);
        return new Item(number(id), parts.get(0), parts.subList(1, parts.size()), quantity);
    }

    /** NAME[|ACTION...]: the name, then the actions. */
    private static List<String> nameAndActions(String text) {
        return List.of(text.split("\\|", -1));
    }

    private static int number(String text) {
        return Integer.parseInt(text);
    }
}
