// Stand-in for the Unethicalite client (a RuneLite fork): only what Squire Dravaro calls.
package net.runelite.client.config;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ConfigItem {
	int position() default -1;

	String keyName();

	String name();

	String description();

	boolean hidden() default false;

	String unhide() default "";

	String unhideValue() default "";
}
