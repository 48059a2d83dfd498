// Stand-in for the game's util.
package net.minecraft;

public class class_156 {
    public static boolean method_51894(String string) {
        return string == null || string.isBlank();
    }
}
