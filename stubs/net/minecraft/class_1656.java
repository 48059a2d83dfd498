// Stand-in for the game's player abilities.
package net.minecraft;

public class class_1656 {
    public boolean field_7477;
}
