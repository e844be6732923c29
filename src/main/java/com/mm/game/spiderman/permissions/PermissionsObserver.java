/*
 * Callbacks of Permissions.ensureEach: onNext for each name, then onGranted or onDenied, then
 * onComplete with "granted" or "denied".
 */
package com.mm.game.spiderman.permissions;

/**
 * Told of each permission, then of the whole outcome, then always of the end.
 */
public interface PermissionsObserver {
    void onNext(Permission permission);

    void onComplete(String message);

    void onGranted();

    void onDenied();
}
