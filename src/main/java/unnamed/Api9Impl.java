/*
 * Empty CompatImpl variant, like the others, with nothing declared.
 */
package unnamed;

class Api9Impl implements CompatImpl
{
}
