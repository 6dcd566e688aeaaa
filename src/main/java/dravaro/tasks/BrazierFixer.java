/*
 * Runs a blocking task that has the player interact with a brazier object near the spot stored in
 * the shared DravaroContext, and sleeps the task when certain chat messages arrive. run() checks
 * the context flags and the player's distance, finds a matching nearby object and interacts with
 * it. Every text it matches against comes from a static string table filled at class load by the
 * decryption helpers. Those helpers run after the integer table, which they index with and read
 * cipher settings from.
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
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.events.ChatMessage;
import net.runelite.client.eventbus.Subscribe;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;

@TaskDesc(name = "Fixing brazier", priority = 2, blocking = true)
public class BrazierFixer extends Task {
    private final SquireDravaroConfig config;
    /**
     * The shared context is injected by Guice, and run() reads its activity flags and brazier spot
     * on each call.
     */
    private final DravaroContext state;

    @Inject
    public BrazierFixer(DravaroContext context, SquireDravaroConfig config) {
        state = context;
        this.config = config;
    }

    @Override
    public boolean run() {
        if (!state.isActive() || state.isStopping() || state.isPaused())
            return false;
        BrazierSpot brazierSpot = state.getBrazierSpot();
        Player player = Players.getLocal();
        // constants[1] is 3 here, so the task does nothing unless the player is within a distance
        // of 3 of the stored spot.
        if (brazierSpot.getLocation().distanceTo(player) > constants[1]) {
            return false;
        }
        // The filter requires a non-null name whose lower-case form contains strings[3], a
        // distance of at most 3 from the spot, and an action named by strings[4]. The nearest such
        // object to the spot wins, and lower-casing with Locale.ROOT keeps the match independent
        // of the system locale.
        TileObject brazier = TileObjects.getNearest(brazierSpot.getLocation(), tileObject -> tileObject.getName() != null && tileObject.getName().toLowerCase(Locale.ROOT).contains(strings[constants[1]]) && brazierSpot.getLocation().distanceTo(tileObject) <= constants[1] && tileObject.hasAction(strings[constants[4]]));
        if (BrazierFixer.isNull(brazier)) {
            return false;
        }
        // The action used is strings[0], which differs from the strings[4] action the filter
        // checked for. The method then calls sleep with constants[2], which is 2, and reports that
        // it acted.
        brazier.interact(strings[constants[0]]);
        this.sleep(constants[2]);
        return true;
    }

    @Subscribe
    public void onChatMessage(ChatMessage chatMessage) {
        String message = chatMessage.getMessage();
        // The messages checked are strings[1] and strings[2], because constants[3] is 1 and
        // constants[2] is 2. A match calls sleep with constants[0], which is 0.
        if (message.contains(strings[constants[3]]) || message.contains(strings[constants[2]])) {
            this.sleep(constants[0]);
        }
    }

    static {
        // initConstants must run first, because initStrings indexes the string table through
        // constants and the decryption helpers read the cipher mode and key length from it.
        BrazierFixer.initConstants();
        BrazierFixer.initStrings();
    }

    private static void initConstants() {
        constants = new int[7];
        constants[0] = 0;
        constants[1] = 3;
        // also Cipher.DECRYPT_MODE
        constants[2] = 2;
        constants[3] = 1;
        constants[4] = 4;
        constants[5] = 5;
        // DES key length in bytes
        constants[6] = 8;
    }

    private static void initStrings() {
        strings = new String[5];
        // Each helper returns null when it catches an exception, so any entry of this table can
        // end up null.
        strings[constants[0]] = BrazierFixer.decryptDes("", "");
        strings[constants[3]] = BrazierFixer.decryptDes("", "");
        strings[constants[2]] = BrazierFixer.decryptDes("", "");
        strings[constants[1]] = BrazierFixer.decodeXor("", "");
        strings[constants[4]] = BrazierFixer.decrypt("", "");
    }

    // Decrypts Base64 DES text; the key is taken from the digest of the key string.
    private static String decryptDes(String encoded, String key) {
        try {
            // The key bytes are the message digest of the UTF-8 key, cut or zero-padded by
            // Arrays.copyOf to constants[6], which is 8 bytes. constants[2] passes 2 as the cipher
            // mode.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[6]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decrypts Base64 text using the full digest of the key string as the key.
    private static String decrypt(String encoded, String key) {
        try {
            // Unlike decryptDes, the whole digest becomes the key, so its length must be one that
            // the chosen cipher accepts.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String decodeXor(String encoded, String key) {
        // XOR works on the chars of the decoded UTF-8 text, not on raw bytes. keyIndex and index
        // both start at 0 and grow together, so the key repeats every key length: with a two-char
        // key, positions 0, 1, 2 and 3 use key chars 0, 1, 0 and 1.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] encodedChars = encoded.toCharArray();
        int length = encodedChars.length;
        int index = constants[0];
        while (BrazierFixer.isLess(index, length)) {
            char c = encodedChars[index];
            stringBuilder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++index;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Neither field has an initializer, so the values set by the static block, which appears
     * earlier in the class, are kept.
     */
    private static String[] strings;
    private static int[] constants;
}
