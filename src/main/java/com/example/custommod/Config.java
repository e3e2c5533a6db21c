package com.example.custommod;

/**
 * Configuration class for house protection mod settings
 */
public class Config {
    // Debug settings
    public static final boolean DEBUG_LOGGING = true;

    // General configuration
    public static final String OWNERSHIP_FILE = "ownership.json";
    /**
     * Radius in blocks for the PvP protection checks; the squared checks compare against 10 * 10 =
     * 100.
     */
    public static final int PVP_PROTECTION_RADIUS = 10;

    public static final boolean ENABLE_OWNERSHIP_PERSISTENCE = true;
    public static final boolean REQUIRE_OP_FOR_TRUST_COMMANDS = false;
}
