/*
 * Exposes the package's C2D_MESSAGE permission name as a string constant.
 */
package com.alvolor.crowdbuffetandroid;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.alvolor.crowdbuffetandroid.permission.C2D_MESSAGE";
    }
}
