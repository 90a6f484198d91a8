/*
 * Another CompatImpl variant with no members of its own.
 */
package unnamed;

class Api14Impl implements CompatImpl
{
}
