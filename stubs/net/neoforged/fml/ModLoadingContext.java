// Stand-in for the loader's loading context: the active mod container.
package net.neoforged.fml;

public final class ModLoadingContext {
    /**
     * One for all threads; the loader's is thread-local.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();

    private ModContainer activeContainer;

    private ModLoadingContext() {}

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        return activeContainer;
    }

    public void setActiveContainer(ModContainer container) {
        activeContainer = container;
    }
}
