// Stand-in for the game's enchantment: a rarity, a maximum level, the item it fits and what it conflicts with.
package net.minecraft;

import java.util.List;

public class class_1887 {
    private final class_1888 rarity;
    private final int maxLevel;
    private final class_1792 target;
    private final List<class_1887> conflicts;

    public class_1887(class_1888 rarity, int maxLevel, class_1792 target, class_1887... conflicts) {
        this.rarity = rarity;
        this.maxLevel = maxLevel;
        this.target = target;
        this.conflicts = List.of(conflicts);
    }

    /**
     * Accepts one exact item; the game tests the item against a whole target category.
     */
    public boolean method_8192(class_1799 stack) {
        return stack.method_31574(target);
    }

    public boolean method_8188(class_1887 other) {
        return this != other && !conflicts.contains(other) && !other.conflicts.contains(this);
    }

    public int method_8183() {
        return maxLevel;
    }

    public class_1888 method_8186() {
        return rarity;
    }

    public enum class_1888 {
        field_9087, field_9090, field_9088, field_9091
    }
}
