// Stand-in for the game's enchanted book item.
package net.minecraft;

import java.util.Map;

public class class_1772 extends class_1792 {
    public class_1772() {
        super("Enchanted Book", 0, null);
    }

    /**
     * Same map as the stack's ordinary enchantments here; the game keeps a book's stored
     * enchantments apart.
     */
    public static Map<class_1887, Integer> method_7806(class_1799 stack) {
        return class_1890.method_8222(stack);
    }
}
