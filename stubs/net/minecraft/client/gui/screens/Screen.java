// Stand-in for the game's screen: a title and the init hook, no rendering.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public abstract class Screen {
    private final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    protected void init() {}

    public void onClose() {}

    public final void initScreen() {
        init();
    }
}
