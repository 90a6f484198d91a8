package unnamed;

/**
 * The values every edit carries: a title and an optional summary.
 */
abstract class EditOperation
{
    CharSequence title;
    boolean hasSummary;
    CharSequence summary;
}
