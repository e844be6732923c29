/*
 * Immutable result that Permissions.report hands to PermissionsObserver.onNext, one per requested
 * name, in the order the names were passed.
 */
package com.mm.game.spiderman.permissions;

/**
 * One permission and whether the app holds it.
 */
public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
