// Stand-in for the game's anvil screen handler; its result rule is the game's, plain.
package net.minecraft;

public class class_1706 {
    public final class_1277 field_22480 = new class_1277(2);
    public final class_1277 field_22479 = new class_1277(1);
    public final class_3915 field_7770 = new class_3915();
    public int field_7776;
    public String field_7774;
    public final class_1657 field_22482;

    public class_1706(class_1657 player) {
        field_22482 = player;
    }

    public static int method_20398(int cost) {
        return cost * 2 + 1;
    }

    /**
     * Empty here; the game's handler sends slot and property changes to the client.
     */
    public void method_7623() {
    }

    /**
     * Models only renaming and prior work; the game also repairs and merges enchantments here.
     */
    public void method_24928() {
        class_1799 left = field_22480.method_5438(0);
        class_1799 right = field_22480.method_5438(1);
        class_1799 output = left.method_7972();
        int cost = left.method_7928() + right.method_7928() + (right.method_7960() ? 0 : 1);
        boolean renamed = field_7774 != null && !left.method_7960() && !field_7774.equals(left.method_7964().getString());
        if (renamed) {
            cost++;
            output.method_7977(class_2561.method_43470(field_7774));
        }
        if (left.method_7947() > 1) {
            cost = 40;
        }
        if (renamed && right.method_7960() && cost >= 40) {
            cost = 39;
        }
        if (cost >= 40 && !field_22482.method_31549().field_7477) {
            output = class_1799.field_8037;
        }
        field_7770.method_17404(left.method_7960() ? 0 : cost);
        field_22479.method_5447(0, output);
        method_7623();
    }

    public boolean method_7625(String name) {
        field_7774 = name;
        method_24928();
        return true;
    }
}
