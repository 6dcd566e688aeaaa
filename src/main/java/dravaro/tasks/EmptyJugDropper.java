/*
 * Acts on the first inventory item with id 1935, using an action text taken from a one-entry
 * string table decrypted at class load. run() returns false when no such item is held and true
 * after issuing the interaction.
 */
package dravaro.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Dropping empty jug")
public class EmptyJugDropper extends Task {
    @Override
    public boolean run() {
        // The contains check comes first, so getFirst is only reached when an item with this id is
        // present.
        if (!Inventory.contains(constants[2])) return false;
        Item item = Inventory.getFirst(constants[2]);
        // constants[1] is 0, so this is the single table entry, which is null if decryption
        // failed.
        item.interact(strings[constants[1]]);
        return true;
    }

    static {
        // Constants are set before strings because initStrings indexes with them and decryptDes
        // reads the key length and cipher mode from them.
        EmptyJugDropper.initConstants();
        EmptyJugDropper.initStrings();
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 1;
        constants[1] = 0;
        // empty jug item id
        constants[2] = 1935;
        // DES key length in bytes
        constants[3] = 8;
        // Cipher.DECRYPT_MODE
        constants[4] = 2;
    }

    private static void initStrings() {
        strings = new String[1];
        strings[constants[1]] = EmptyJugDropper.decryptDes("", "");
    }

    // Decrypts Base64 DES text; the key is taken from the digest of the key string.
    private static String decryptDes(String encoded, String key) {
        try {
            // The digest is trimmed or zero-padded to constants[3], 8 bytes, to form the DES key,
            // and constants[4] supplies mode 2.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[3]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String[] strings;
    private static int[] constants;
}
