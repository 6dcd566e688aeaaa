package gg.normetro.dravaro.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.dravaro.SquireDravaro;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayLayer;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.OverlayPriority;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

import dravaro.tasks.DravaroContext;

public class DravaroInfoBox extends OverlayPanel {
	private final SquireDravaroConfig config;
	private final SquireDravaro plugin;
	private final TaskManager taskManager;
	private final DravaroContext taskState;
	// Overlay texts, decoded once when the class is loaded
	private static String[] texts;

	static {
		loadTexts();
	}

	@Override
	public Dimension render(Graphics2D graphics) {
		if (plugin.isPaintDisabled()) {
			return null;
		}
		panelComponent.setBorder(new Rectangle(10, 10, 10, 10));
		panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(texts[0]).build());
		int width = 258;
		panelComponent.setPreferredSize(new Dimension(width + 20, 0));
		panelComponent.getChildren().add(LineComponent.builder().left(texts[1]).right(texts[2]).build());
		panelComponent.getChildren().add(LineComponent.builder().left(texts[3]).right(taskManager.getCurrentTask()).build());
		panelComponent.getChildren().add(LineComponent.builder().left(texts[4]).right(String.valueOf(taskState.isActive())).build());
		if (taskState.isActive()) {
			panelComponent.getChildren().add(LineComponent.builder().left(texts[5]).right(String.valueOf(taskState.getState())).build());
			panelComponent.getChildren().add(LineComponent.builder().left(texts[6]).right(String.format(texts[7], taskState.getFoodCount(), config.foodAmount())).build());
		}
		return super.render(graphics);
	}

	@Inject
	public DravaroInfoBox(final SquireDravaro plugin, final SquireDravaroConfig config, final DravaroContext taskState) {
		this.plugin = plugin;
		this.config = config;
		taskManager = plugin.getManager();
		this.taskState = taskState;
		setPosition(OverlayPosition.ABOVE_CHATBOX_RIGHT);
		setLayer(OverlayLayer.ALWAYS_ON_TOP);
		setPriority(OverlayPriority.MED);
	}

	private static String decryptBlock(final String encoded, final String key) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decryptDes(final String encoded, final String key) {
		try {
			final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}
	}

	private static String decodeXor(String encoded, final String key) {
		encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder builder = new StringBuilder();
		final char[] keyChars = key.toCharArray();
		int keyIndex = 0;
		final char[] encodedChars = encoded.toCharArray();
		final int length = encodedChars.length;
		int index = 0;
		while (index < length) {
			builder.append((char) (encodedChars[index] ^ keyChars[keyIndex % keyChars.length]));
			++keyIndex;
			++index;
		}
		return String.valueOf(builder);
	}

	private static void loadTexts() {
		texts = new String[8];
		texts[0] = decryptBlock("", "");
		texts[1] = decodeXor("", "");
		texts[2] = decryptDes("", "");
		texts[3] = decodeXor("", "");
		texts[4] = decryptBlock("", "");
		texts[5] = decryptBlock("", "");
		texts[6] = decryptDes("", "");
		texts[7] = decryptBlock("", "");
	}
}
