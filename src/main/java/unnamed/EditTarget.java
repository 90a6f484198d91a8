package unnamed;

import android.app.Notification;

/**
 * Hands out the notification builder it builds, for an edit to put its style on.
 */
interface EditTarget
{
    Notification.Builder getBuilder();
}
