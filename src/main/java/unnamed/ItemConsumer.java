/*
 * Callback that receives one EditItem per call to accept.
 */
package unnamed;

interface ItemConsumer
{
    void accept(EditItem item);
}
