package unnamed;

/**
 * The platform-level implementation ImageOps picks once, by SDK level.
 */
interface CompatImpl
{
}
