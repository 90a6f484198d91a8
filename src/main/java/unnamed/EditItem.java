package unnamed;

/**
 * One item handed to an ItemConsumer.
 */
class EditItem
{
}
