// Stand-in for the game client's API: hands each event to the @Subscribe methods of the registered objects.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.runelite.api.Client;

public class EventBus {
    private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

    public void register(Object object) {
        subscribers.put(object, Arrays.stream(object.getClass().getMethods())
                .filter(method -> method.isAnnotationPresent(Subscribe.class))
                .collect(Collectors.toList()));
    }

    public void unregister(Object object) {
        subscribers.remove(object);
    }

    public void post(Object event) {
        // Subscribers are called in the order they were registered, whereas RuneLite's event bus
        // also orders them by the priority given in @Subscribe.
        for (Map.Entry<Object, List<Method>> subscriber : new ArrayList<>(subscribers.entrySet())) {
            for (Method method : subscriber.getValue()) {
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(subscriber.getKey(), event);
                    } catch (InvocationTargetException | IllegalAccessException e) {
                        Client.current().act("error in " + method.getName() + ": " + (e.getCause() != null ? e.getCause() : e));
                    }
                }
            }
        }
    }
}
