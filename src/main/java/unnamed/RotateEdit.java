/*
 * EditOperation subtype that carries two bitmaps and a flag, adding no behaviour.
 */
package unnamed;

import android.graphics.Bitmap;

class RotateEdit extends EditOperation
{
    Bitmap picture;
    Bitmap largeIcon;
    boolean hasLargeIcon;
}
