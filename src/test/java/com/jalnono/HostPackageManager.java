/*
 * Robolectric shadow for PackageManager whose getPackageArchiveInfo answers null at once instead
 * of parsing any file. It applies only where Robolectric is configured to use this shadow class,
 * and every other package-manager call keeps ShadowPackageManager's behaviour.
 */
package com.jalnono;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * The host's package manager (named in robolectric.properties, so the tests and the start command both have it):
 * the host installs the app from no APK archive, so it parses none. The framework's parser asks for the current
 * application, which the host hands out only once the application's onCreate has returned; a worker that asks for an
 * archive while the application starts (Braze's, while onCreate waits for it) would wait for ever.
 */
@Implements(value = PackageManager.class, isInAndroidSdk = false)
public class HostPackageManager extends ShadowPackageManager {
    @Implementation
    protected static PackageInfo getPackageArchiveInfo(String archiveFilePath, PackageManager.PackageInfoFlags flags) {
        // Null is the framework's answer for an archive it cannot read, so callers take their
        // no-archive path and the parser, which needs the current application, never runs.
        return null;
    }
}
