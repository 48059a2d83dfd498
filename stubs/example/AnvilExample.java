// Example: the game's part of one anvil use by a player in survival, with the mod woven in.
package example;

import java.util.Map;

import net.minecraft.*;

public class AnvilExample {
    public static void main(String[] args) {
        class_1792 ingot = new class_1792("Iron Ingot", 0, null);
        class_1792 sword = new class_1792("Iron Sword", 250, ingot);
        class_1799 left = new class_1799(sword, 1);
        left.method_7974(200);
        left.method_7927(50);
        class_1890.method_8214(Map.of(new class_1887(class_1887.class_1888.field_9087, 5, sword), 3), left);
        class_1706 anvil = new class_1706(new class_1657());
        anvil.field_22480.method_5447(0, left);
        anvil.field_22480.method_5447(1, new class_1799(ingot, 3));
        anvil.method_24928();
        print("Sword and ingots", anvil);
        anvil.method_7625("Blade");
        print("Named Blade", anvil);
    }

    static void print(String step, class_1706 anvil) {
        class_1799 out = anvil.field_22479.method_5438(0);
        System.out.println(step + ": cost " + anvil.field_7770.method_17407() + ", output " + (out.method_7960() ? "empty" : out.method_7909()
                + " named " + out.method_7964().getString() + ", damage " + out.method_7919() + ", enchantment levels "
                + class_1890.method_8222(out).values() + ", prior-work cost " + out.method_7928()));
    }
}
