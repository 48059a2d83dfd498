/*
 * Checks the anvil as the mod changes it: each test fills the two input slots through use(), which
 * recomputes the result directly or through a typed name, then asserts on output slot 0 and
 * cost(). The expected numbers follow from the durability, prior work and enchantment levels that
 * each test sets up.
 */
package net.dorromex.HigherEnchantsMod;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Map;

import net.minecraft.*;
import net.minecraft.class_1887.class_1888;
import org.junit.jupiter.api.Test;

// Runs under the stand-in mod loader (see pom.xml), so class_1706 is woven as in the game.
class AnvilScreenHandlerMixinTest {
    static final class_1792 INGOT = new class_1792("Iron Ingot", 0, null);
    static final class_1792 SWORD = new class_1792("Iron Sword", 1000, INGOT);
    static final class_1799 EMPTY = class_1799.field_8037;
    /**
     * JUnit makes a new instance for each test, so every test starts with an anvil that has no
     * typed name.
     */
    final class_1706 anvil = new class_1706(new class_1657());

    static class_1799 stack(class_1792 item, int count, int damage, int priorWork) {
        class_1799 stack = new class_1799(item, count);
        stack.method_7974(damage);
        stack.method_7927(priorWork);
        return stack;
    }

    // A null name lets the game fill the output; any other is the player typing it.
    class_1799 use(class_1799 left, class_1799 right, String name) {
        anvil.field_22480.method_5447(0, left);
        anvil.field_22480.method_5447(1, right);
        // With null, a name typed by an earlier call in the same test stays in force.
        if (name == null) {
            anvil.method_24928();
        } else {
            anvil.method_7625(name);
        }
        return anvil.field_22479.method_5438(0);
    }

    int cost() {
        return anvil.field_7770.method_17407();
    }

    @Test
    void tooExpensiveIsLifted() {
        // Prior work 50 plus 1 for the ingot is 51, past the plain rule's limit of 40, yet an
        // output must still appear.
        assertFalse(use(stack(SWORD, 1, 0, 50), stack(INGOT, 1, 0, 0), null).method_7960());
        assertEquals(51, cost());
        assertFalse(use(stack(INGOT, 2, 0, 0), EMPTY, null).method_7960());
        assertEquals(40, cost());
    }

    @Test
    void renamingUsesTheModsCosts() {
        class_1799 output = use(stack(SWORD, 1, 0, 1), EMPTY, "Blade");
        assertEquals("Blade", output.method_7964().getString());
        assertEquals(2, cost());
        assertEquals(1, output.method_7928());
        output.method_7977(class_2561.method_43470("Old"));
        // A blank typed name must clear the custom name set just before.
        assertFalse(use(output, EMPTY, " ").method_7938());
    }

    @Test
    void materialRepairsAQuarterAUnit() {
        // At 250 per ingot, a quarter of 1000, 600 damage takes 3 ingots (350, 100, then 0), and
        // the new prior work of 7 equals 3*2+1.
        class_1799 output = use(stack(SWORD, 1, 600, 3), stack(INGOT, 5, 0, 0), "Iron Sword");
        assertEquals(0, output.method_7919());
        assertEquals(3, anvil.field_7776);
        assertEquals(6, cost());
        assertEquals(7, output.method_7928());
    }

    @Test
    void damagedItemsCombineWithABonus() {
        // Remaining durability of 400 plus 300 plus a bonus of 120 leaves 820 of 1000, which is
        // damage 180.
        assertEquals(180, use(stack(SWORD, 1, 600, 0), stack(SWORD, 1, 700, 0), "Iron Sword").method_7919());
        assertEquals(2, cost());
    }

    @Test
    void enchantmentsMerge() {
        class_1887 sharp = new class_1887(class_1888.field_9088, 5, SWORD);
        class_1887 unbreaking = new class_1887(class_1888.field_9090, 3, SWORD);
        class_1887 fire = new class_1887(class_1888.field_9091, 2, SWORD);
        class_1887 smite = new class_1887(class_1888.field_9087, 5, SWORD, sharp);
        class_1799 left = stack(SWORD, 1, 0, 0);
        class_1890.method_8214(Map.of(sharp, 3, unbreaking, 3, fire, 2), left);
        class_1799 book = stack(class_1802.field_8598, 1, 0, 0);
        class_1890.method_8214(Map.of(sharp, 3, unbreaking, 3, fire, 1, smite, 1), book);
        // Sharp 3 and 3 becomes 4, unbreaking stays at its maximum of 3, fire keeps the higher 2,
        // and smite, which conflicts with sharp, is dropped.
        class_1799 output = use(left, book, "Iron Sword");
        assertEquals(Map.of(sharp, 4, unbreaking, 3, fire, 2), class_1890.method_8222(output));
        assertEquals(6, cost());
        class_1890.method_8214(Map.of(smite, 1), book);
        assertTrue(use(left, book, "Iron Sword").method_7960());
        assertEquals(0, cost());
    }

    @Test
    void nothingToMakeGivesAnEmptyOutput() {
        class_1799 sword = stack(SWORD, 1, 0, 3000);
        // An empty left slot, an undamaged sword with its own material, and an unrelated item each
        // give nothing at cost 0, even with a new name.
        for (class_1799[] slots : new class_1799[][] {{EMPTY, sword}, {sword, stack(INGOT, 1, 0, 0)}, {sword, stack(new class_1792("Stick", 0, null), 1, 0, 0)}}) {
            assertTrue(use(slots[0], slots[1], "Blade").method_7960());
            assertEquals(0, cost());
        }
        // With nothing to change, the output is empty, yet the cost still shows the prior work of
        // 3000.
        assertTrue(use(sword, EMPTY, "Iron Sword").method_7960());
        assertEquals(3000, cost());
    }
}
