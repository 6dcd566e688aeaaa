// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventBus {
	private static final Logger log = LoggerFactory.getLogger(EventBus.class);
	private final Map<Object, List<Method>> subscribers = new LinkedHashMap<>();

	public void register(Object object) {
		List<Method> methods = new ArrayList<>();
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (m.isAnnotationPresent(Subscribe.class) && m.getParameterCount() == 1) {
					m.setAccessible(true);
					methods.add(m);
				}
			}
		}
		subscribers.put(object, methods);
	}

	public void unregister(Object object) {
		subscribers.remove(object);
	}

	/** Calls each subscriber that takes this event; one that throws is logged and the others still run. */
	public void post(Object event) {
		for (Map.Entry<Object, List<Method>> entry : new ArrayList<>(subscribers.entrySet())) {
			for (Method m : entry.getValue()) {
				if (!m.getParameterTypes()[0].isInstance(event)) {
					continue;
				}
				try {
					m.invoke(entry.getKey(), event);
				} catch (InvocationTargetException e) {
					log.warn("Uncaught exception in event subscriber {}", m, e.getCause());
				} catch (IllegalAccessException e) {
					log.warn("Cannot call event subscriber {}", m, e);
				}
			}
		}
	}
}
