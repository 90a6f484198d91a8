/*
 * CompatImpl variant with no members; the interface requires none.
 */
package unnamed;

class Api21Impl implements CompatImpl
{
}
