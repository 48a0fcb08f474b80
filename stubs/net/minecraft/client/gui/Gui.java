// Stand-in for the game's HUD: whether the current screen may be replaced.
package net.minecraft.client.gui;

public class Gui {
    public boolean interruptible = true;

    public boolean canInterruptScreen() {
        return interruptible;
    }
}
