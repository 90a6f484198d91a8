/*
 * EditOperation subtype that carries a growable list of text lines, which starts empty.
 */
package unnamed;

import java.util.ArrayList;

class ScaleEdit extends EditOperation
{
    ArrayList<CharSequence> lines = new ArrayList<CharSequence>();
}
