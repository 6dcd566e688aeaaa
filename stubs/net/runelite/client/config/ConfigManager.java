// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class ConfigManager {
	private final Map<String, String> values = new HashMap<>();

	public void setConfiguration(String group, String key, Object value) {
		values.put(group + "." + key, String.valueOf(value));
	}

	/** Answers each @ConfigItem method with the value set for its group and keyName, else with its default. */
	@SuppressWarnings("unchecked")
	public <T extends Config> T getConfig(Class<T> type) {
		String group = type.getAnnotation(ConfigGroup.class).value();
		return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
			ConfigItem item = method.getAnnotation(ConfigItem.class);
			String value = item == null ? null : values.get(group + "." + item.keyName());
			return value == null ? InvocationHandler.invokeDefault(proxy, method, args) : parse(method.getReturnType(), value);
		});
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static Object parse(Class<?> type, String value) {
		if (type == int.class) {
			return Integer.parseInt(value);
		}
		if (type == boolean.class) {
			return Boolean.parseBoolean(value);
		}
		return type.isEnum() ? Enum.valueOf((Class<Enum>) type, value) : value;
	}
}
