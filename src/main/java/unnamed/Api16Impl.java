/*
 * A CompatImpl variant that declares nothing beyond the interface.
 */
package unnamed;

class Api16Impl implements CompatImpl
{
}
