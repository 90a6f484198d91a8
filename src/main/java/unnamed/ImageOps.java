/*
 * Chooses one platform-specific implementation into impl when the class loads and routes edit
 * work. applyItems feeds each item of a list to a consumer in list order. applyEdit checks the
 * operation's type and passes its fields to the matching ImageEditor method.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;

public class ImageOps
{

    /**
     * Set once by the static block; shared by all callers.
     */
    static CompatImpl impl;
    
    // Pick the implementation matching the platform level
    static {
        
        int version = Build.VERSION.SDK_INT;
        // Checks run from newest to oldest, so the first match is the highest level at or below
        // the device's; level 17 skips 21, 20 and 19 and gets Api16Impl.
        if (version >= 21)
        {
            impl = new Api21Impl();
        } 
        else
        if (version >= 20) 
        {
            impl = new Api20Impl();
        } 
        else 
        if (version >= 19) 
        {
            impl = new Api19Impl();
        } 
        else 
        if (version >= 16)
        {
            impl = new Api16Impl();
        } 
        else 
        if (version >= 14) 
        {
            impl = new Api14Impl();
        } 
        else if (version >= 11) {
            impl = new Api11Impl();
        } 
        else if (version >= 9)
        {
            impl = new Api9Impl();
        } 
        else 
        {
            // Levels below 9.
            impl = new BaseImpl();
        }
    }

    static void applyItems(ItemConsumer consumer, ArrayList<EditItem> items)
    {
        for (EditItem item : items)
        {
            // An empty list does nothing.
            consumer.accept(item);
        }
    }
    
    static void applyEdit(EditTarget target, EditOperation op)
    {
        // A null operation, or one of none of the three types, is ignored.
        if (op != null)
        {
            if (op instanceof CropEdit)
            {
                CropEdit crop = (CropEdit)op;
                ImageEditor.applyCropEdit(target, crop.title, crop.hasSummary, crop.summary, crop.text);
            } 
            else
            if (op instanceof ScaleEdit)
            {
                ScaleEdit scale = (ScaleEdit)op;
                ImageEditor.applyScaleEdit(target, scale.title, scale.hasSummary, scale.summary, scale.lines);
            } 
            else
            if (op instanceof RotateEdit)
            {
                RotateEdit rotate = (RotateEdit)op;
                ImageEditor.applyRotateEdit(target, rotate.title, rotate.hasSummary, rotate.summary, rotate.picture, rotate.largeIcon, rotate.hasLargeIcon);
            }
        }
    }
       
}
