/*
 * Per-thread record kept by DecodeCanceller: whether decoding is cancelled, starting as ALLOW, and
 * the options of a running decode, if any.
 */
package unnamed;

import android.graphics.BitmapFactory;

class ThreadState {
    
    public CancelState state = CancelState.ALLOW;
    public BitmapFactory.Options options;
    
    @Override
    public String toString()
    {
        // A null state prints as "?".
        return "thread state = " + (
        		(state == CancelState.CANCEL ? "Cancel" :
        		(state == CancelState.ALLOW ? "Allow" :
                "?"))) + ", options = " + options;
    }
    
}
