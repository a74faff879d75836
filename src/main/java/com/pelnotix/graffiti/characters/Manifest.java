/*
 * Holds the app-specific C2D_MESSAGE permission name as a constant for code.
 */
package com.pelnotix.graffiti.characters;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.pelnotix.graffiti.characters.permission.C2D_MESSAGE";
    }
}
