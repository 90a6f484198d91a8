/*
 * CompatImpl variant with an empty body and no behaviour.
 */
package unnamed;

class Api19Impl implements CompatImpl
{
}
