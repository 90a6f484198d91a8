/*
 * CompatImpl variant without a level suffix; it declares nothing.
 */
package unnamed;

class BaseImpl implements CompatImpl
{
}
