/*
 * Empty CompatImpl variant; it adds no members or behaviour.
 */
package unnamed;

class Api11Impl implements CompatImpl
{
}
