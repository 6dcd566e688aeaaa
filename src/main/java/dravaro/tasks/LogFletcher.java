/*
 * Runs a blocking task that uses a root on a knife while the player is near the brazier spot from
 * the shared DravaroContext. It only does so when fletching is enabled in the config and the
 * points and resource limits in the context still allow it. A per-instance tick counter spaces out
 * repeated uses while the fletching animation plays, and chat messages matched against a decrypted
 * string table reset that counter. After each use it records activity in the context.
 */
package dravaro.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.dravaro.SquireDravaroConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.Player;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Fletching Logs", priority = 1, blocking = true, register = true)
public class LogFletcher extends Task {
    private final SquireDravaroConfig config;
    private final DravaroContext state;
    private static final int FLETCHING_ANIMATION_ID = 1248;
    /**
     * The counter is decremented on each run call while the player shows the fletching animation.
     * It is set to 2 after each use and to 0 by onChatMessage.
     */
    private int tickCounter;

    @Inject
    public LogFletcher(DravaroContext context, SquireDravaroConfig config) {
        state = context;
        this.config = config;
    }

    @Subscribe
    public void onChatMessage(ChatMessage chatMessage) {
        String message = chatMessage.getMessage();
        // constants[0] and constants[1] are 0 and 1, so strings[0] and strings[1] are the two
        // messages checked.
        if (message.contains(strings[constants[0]]) || message.contains(strings[constants[1]])) {
            this.tickCounter = constants[0];
        }
    }

    @Override
    public boolean run() {
        if (!state.isActive() || state.isStopping() || state.isPaused())
            return false;
        int rootCount = Inventory.getCount(constants[2]);
        if (!config.fletch()) return false;
        // The points cap shrinks by 10 per root held: with 3 roots the limit is 500 - 30 = 470, so
        // at 470 points or more nothing is fletched.
        if (state.getPoints() >= constants[3] - rootCount * constants[4]) return false;
        // Fletching stops when roots plus kindling exceed the context's resource limit, but
        // reaching the limit exactly still allows it.
        if (LogFletcher.isGreater(rootCount + Inventory.getCount(constants[5]), state.getResourceLimit()))
            return false;
        Player player = Players.getLocal();
        // The task only gives up when the player is farther than 2 from the spot and standing
        // still, so a moving player keeps fletching.
        if (LogFletcher.isGreater(state.getBrazierSpot().getLocation().distanceTo(player), constants[6]) && !player.isMoving())
            return false;
        Item root = Inventory.getFirst(constants[2]);
        Item knife = Inventory.getFirst(constants[7]);
        if (LogFletcher.isNotNull(root) && LogFletcher.isNotNull(knife)) {
            // while already animating, wait until the counter runs out
            if (Players.getLocal().getAnimation() == FLETCHING_ANIMATION_ID && LogFletcher.isNonNegative(this.tickCounter--)) {
                return false;
            }
            root.useOn(knife);
            // constants[6] serves both as this counter start of 2 and as the cipher mode.
            this.tickCounter = constants[6];
            state.markActivity();
            return true;
        }
        return false;
    }

    static {
        // Order matters here, because initStrings sizes and indexes its table with constants and
        // the helpers read the mode and key length from it.
        LogFletcher.initConstants();
        LogFletcher.initStrings();
    }

    private static void initConstants() {
        constants = new int[10];
        constants[0] = 0;
        constants[1] = 1;
        // bruma root item id
        constants[2] = 20695;
        constants[3] = 500;
        constants[4] = 10;
        // bruma kindling item id
        constants[5] = 20696;
        // also Cipher.DECRYPT_MODE
        constants[6] = 2;
        // knife item id
        constants[7] = 946;
        constants[8] = 1248;
        // DES key length in bytes
        constants[9] = 8;
    }

    private static void initStrings() {
        strings = new String[constants[6]];
        strings[constants[0]] = LogFletcher.decryptBlowfish("", "");
        strings[constants[1]] = LogFletcher.decryptDes("", "");
    }

    // Decrypts Base64 Blowfish text; the key is the digest of the key string.
    private static String decryptBlowfish(String encoded, String key) {
        try {
            // The full digest becomes the Blowfish key, whereas decryptDes below cuts it to 8
            // bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(constants[6], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 DES text; the key is taken from the digest of the key string.
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[6], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isGreater(int first, int second) {
        return first > second;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Neither field has an initializer, so the values assigned by the earlier static block stay in
     * place.
     */
    private static String[] strings;
    private static int[] constants;
}
