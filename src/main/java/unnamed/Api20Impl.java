/*
 * An empty CompatImpl variant; it holds no state or methods.
 */
package unnamed;

class Api20Impl implements CompatImpl
{
}
