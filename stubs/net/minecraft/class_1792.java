// Stand-in for the game's item: a name, a maximum durability and a repair material.
package net.minecraft;

public class class_1792 {
    final String name;
    final int maxDamage;
    private final class_1792 material;

    public class_1792(String name, int maxDamage, class_1792 material) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.material = material;
    }

    /**
     * Matches one material item; the game's plain item always returns false and leaves repair
     * materials to subclasses.
     */
    public boolean method_7878(class_1799 stack, class_1799 ingredient) {
        return material != null && ingredient.method_31574(material);
    }

    @Override
    public String toString() {
        return name;
    }
}
