/*
 * Exposes the app's custom permission name as a constant that code can reference.
 */
package com.obvelor.dragon;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="com.obvelor.dragon.permission.JPUSH_MESSAGE";
    }
}
