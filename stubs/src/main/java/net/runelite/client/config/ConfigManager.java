// Stand-in for the game client's API: stores settings and answers them through a settings interface.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
    private final Map<String, String> values = new HashMap<>();

    public void setConfiguration(String group, String key, String value) {
        values.put(group + "." + key, value);
    }

    /** A proxy that answers a stored value, else the interface's default. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T extends Config> T getConfig(Class<T> type) {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String value = values.get(group + "." + method.getAnnotation(ConfigItem.class).keyName());
            Class<?> returns = method.getReturnType();
            if (value == null) {
                return InvocationHandler.invokeDefault(proxy, method, args);
            } else if (returns.isEnum()) {
                return Enum.valueOf((Class) returns, value);
            } else if (returns == int.class) {
                return Integer.parseInt(value);
            } else if (returns == boolean.class) {
                return Boolean.parseBoolean(value);
            }
            // Any return type other than an enum, int or boolean gets the raw stored string here,
            // unlike RuneLite, which also converts types such as Color and Duration.
            return value;
        });
    }
}
