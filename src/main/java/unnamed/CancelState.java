/*
 * Marks whether a thread's decode is cancelled or allowed to run; DecodeCanceller sets it.
 */
package unnamed;

enum CancelState {
	CANCEL,
	ALLOW
}
