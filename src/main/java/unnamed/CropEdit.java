/*
 * An EditOperation with one text value beside its inherited title and summary.
 */
package unnamed;

class CropEdit extends EditOperation
{
    CharSequence text;
}
