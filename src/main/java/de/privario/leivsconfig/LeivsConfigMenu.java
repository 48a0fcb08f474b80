/*
 * Declares the mod entry class and the identifier its annotation uses.
 */
package de.privario.leivsconfig;

import net.neoforged.fml.common.Mod;

@Mod(LeivsConfigMenu.MODID)
public class LeivsConfigMenu {
    public static final String MODID = "leivsconfig";
}
