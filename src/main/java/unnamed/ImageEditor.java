/*
 * Each static method wraps the target's builder in a Notification style. It sets the title and
 * content, and adds the summary only when its flag is set. Building a style with a builder
 * attaches it to that builder, so the local style never needs to be returned.
 */
package unnamed;

import android.app.Notification;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Puts an edit's values on the target's builder as the big-text, inbox or big-picture style.
 */
class ImageEditor
{

    static void applyCropEdit(EditTarget target, CharSequence title, boolean hasSummary, CharSequence summary, CharSequence text)
    {
        Notification.BigTextStyle style = new Notification.BigTextStyle(target.getBuilder()).setBigContentTitle(title).bigText(text);
        if (hasSummary)
        {
            style.setSummaryText(summary);
        }
    }

    static void applyScaleEdit(EditTarget target, CharSequence title, boolean hasSummary, CharSequence summary, ArrayList<CharSequence> lines)
    {
        Notification.InboxStyle style = new Notification.InboxStyle(target.getBuilder()).setBigContentTitle(title);
        if (hasSummary)
        {
            style.setSummaryText(summary);
        }
        // Lines are added in list order.
        for (CharSequence line : lines)
        {
            style.addLine(line);
        }
    }

    static void applyRotateEdit(EditTarget target, CharSequence title, boolean hasSummary, CharSequence summary, Bitmap picture, Bitmap largeIcon, boolean hasLargeIcon)
    {
        Notification.BigPictureStyle style = new Notification.BigPictureStyle(target.getBuilder()).setBigContentTitle(title).bigPicture(picture);
        if (hasSummary)
        {
            style.setSummaryText(summary);
        }
        // When the flag is false, the large icon is left as the builder has it.
        if (hasLargeIcon)
        {
            style.bigLargeIcon(largeIcon);
        }
    }
}
